/*
 * Holds one list row's views (icon, selection mark, path and size texts) and sends taps on the
 * whole row to ItemClickListener with the adapter and this holder.
 */
package app.filelist

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import recycler.BaseViewHolder
import restore.deleted.photos.videos.photorecovery.filerecovery.videorecovery.datarecovery.allrecovery.recoverdeleteddata.R

class FileViewHolder
(  val adapter: MediaAdapter,
    view: View) : BaseViewHolder(view) {

    var selectionIndex = 0

     val icon: ImageView = view.findViewById(R.id.ivIcon)
     val selectedIcon: ImageView = view.findViewById(R.id.selected)

     val pathText: TextView = view.findViewById(R.id.tvPath)
     val sizeText: TextView = view.findViewById(R.id.tvSize)

    init {
        // Attached once per holder, so a recycled holder keeps the same listener when rebound to
        // another item.
        view.setOnClickListener(ItemClickListener(adapter, this, 0))
    }

}
