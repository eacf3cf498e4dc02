/*
 * Holds the views of one document row in a media list and wires the whole row to an item click
 * listener with code 1 when the holder is created.
 */
package app.filelist

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import recycler.BaseViewHolder
import restore.deleted.photos.videos.photorecovery.filerecovery.videorecovery.datarecovery.allrecovery.recoverdeleteddata.R

class DocumentViewHolder(
    val adapter: MediaAdapter,
    itemView: View
) : BaseViewHolder(itemView) {

    /**
     * This starts at DEFAULT_MODE (0), and nothing in this class changes it.
     */
    var state = DEFAULT_MODE
    val selectedIcon: ImageView = itemView.findViewById(R.id.selected)
    val icon: ImageView = itemView.findViewById(R.id.ivIcon)
    val pathView: TextView = itemView.findViewById(R.id.tvPath)
    val sizeView: TextView = itemView.findViewById(R.id.tvSize)

    init {
        itemView.setOnClickListener(ItemClickListener(adapter, this, 1))
    }

    companion object {
        const val DEFAULT_MODE = 0
    }

}
