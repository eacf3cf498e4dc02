package app.filelist

import android.view.View
import recycler.BaseViewHolder

/**
 * A tap on a MediaAdapter row opens the options dialog for the position the holder was bound to.
 * code names the holder: 0 FileViewHolder, 1 DocumentViewHolder, 2 SelectableFileViewHolder, 3 VideoViewHolder.
 */
class ItemClickListener(
    val adapter: MediaAdapter,
    val holder: BaseViewHolder,
    val code: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        adapter.showOptionsDialog(
            when (code) {
                0 -> (holder as FileViewHolder).selectionIndex
                1 -> (holder as DocumentViewHolder).state
                2 -> (holder as SelectableFileViewHolder).state
                else -> (holder as VideoViewHolder).position
            }
        )
    }
}
