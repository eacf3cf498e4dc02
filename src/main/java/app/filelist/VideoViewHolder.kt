/*
 * Holds the views of one video row in the media list and passes taps on the whole row to an
 * ItemClickListener built from the adapter, this holder and the value 3.
 */
package app.filelist

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import recycler.BaseViewHolder
import restore.deleted.photos.videos.photorecovery.filerecovery.videorecovery.datarecovery.allrecovery.recoverdeleteddata.R

class VideoViewHolder(val adapter: MediaAdapter,view: View):BaseViewHolder(view) {
    /**
     * The cast throws ClassCastException if the view with this id is not an ImageView.
     */
    val selectionIndicator:ImageView= view.findViewById<View>(R.id.selected) as ImageView
    val iconView:ImageView = view.findViewById(R.id.ivIcon)
    val pathText:TextView = view.findViewById(R.id.tvPath)
    val sizeText:TextView = view.findViewById(R.id.tvSize)
    @JvmField var position:Int = 0

    companion object{
        @JvmField
        val INITIAL_STATE= 0
    }

    init {
        // The listener is attached once, at construction, and keeps this holder rather than a
        // copied position.
        view.setOnClickListener(ItemClickListener(adapter,this,3))
    }

}
