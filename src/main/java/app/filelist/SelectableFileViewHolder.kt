/*
 * Holds the views of one selectable row for MediaAdapter, namely the file icon and the selection
 * mark, along with a state that starts at DEFAULT_ACTION. A click on the row goes to
 * ItemClickListener with the adapter, this holder and the code 2.
 */
package app.filelist

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import recycler.BaseViewHolder

import restore.deleted.photos.videos.photorecovery.filerecovery.videorecovery.datarecovery.allrecovery.recoverdeleteddata.R

class SelectableFileViewHolder(
    @JvmField val adapter: MediaAdapter,
    view: View
) : BaseViewHolder(view) {
    @JvmField
    val icon: ImageView
    @JvmField
    val selectedIcon: ImageView
    @JvmField
    var state = DEFAULT_ACTION

    init {
        // The casts throw if the layout lacks ivIcon or selected.
        icon = view.findViewById<View>(R.id.ivIcon) as ImageView
        selectedIcon = view.findViewById<View>(R.id.selected) as ImageView
        val pathText = view.findViewById<TextView>(R.id.tvPath)
        val sizeText = view.findViewById<TextView>(R.id.tvSize)
        view.setOnClickListener(ItemClickListener(adapter, this, 2))

    }

    companion object {
        const val DEFAULT_ACTION = 0

    }
}
