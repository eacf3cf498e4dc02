package recycler

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A row; position() and getItemPosition() give the adapter position it shows.
 */
open class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    fun position(): Int = adapterPosition

    fun getItemPosition(): Int = adapterPosition
}
