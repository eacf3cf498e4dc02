package app.filelist

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import recycler.BaseViewHolder
import restore.deleted.photos.videos.photorecovery.filerecovery.videorecovery.datarecovery.allrecovery.recoverdeleteddata.R

/**
 * A FileListAdapter row: its icon, path and size.
 */
open class FileRowHolder(val adapter: FileListAdapter, view: View) : BaseViewHolder(view) {
    val icon: ImageView = view.findViewById(R.id.ivIcon)
    val pathText: TextView = view.findViewById(R.id.tvPath)
    val sizeText: TextView = view.findViewById(R.id.tvSize)
}

/** An Audios row: a tap opens the open dialog. */
class AudioItemHolder(adapter: FileListAdapter, view: View) : FileRowHolder(adapter, view) {
    init {
        view.setOnClickListener(AudioItemClickListener(this, 1))
    }
}

/** A Videos row: a tap opens the open dialog. */
class VideoItemHolder(adapter: FileListAdapter, view: View) : FileRowHolder(adapter, view) {
    init {
        view.setOnClickListener(ActionClickListener(3, this))
    }
}

/** A Documents row: a tap opens the closed dialog. */
class DocumentItemHolder(adapter: FileListAdapter, view: View) : FileRowHolder(adapter, view) {
    init {
        view.setOnClickListener(ActionClickListener(1, this))
    }
}

/** An Apps row: a tap opens the closed dialog. */
class AppItemHolder(adapter: FileListAdapter, view: View) : FileRowHolder(adapter, view) {
    init {
        view.setOnClickListener(ActionClickListener(0, this))
    }
}

/** An Images row: a tap opens the open dialog. */
class ImageItemHolder(adapter: FileListAdapter, view: View) : FileRowHolder(adapter, view) {
    init {
        view.setOnClickListener(ActionClickListener(2, this))
    }
}
