package app.filelist

import android.view.View
import filehelpers.MediaFileUtils

/**
 * A button of FileListAdapter's dialogs, acting on the file at position. Codes, per dialog:
 * saved closed 0 delete, 1 save, 2 share; saved open 3 delete, 4 save, 5 open, 6 share; scanned
 * closed 7 delete, 8 save, 9 share; scanned open 10 save, 11 open, 12 share.
 */
class DialogActionListener(
    val adapter: FileListAdapter,
    val position: Int,
    val code: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (code) {
            0, 3, 7 -> adapter.deleteFile(MediaFileUtils.recoveredFiles[position])
            1, 4, 8, 10 -> adapter.saveFile(position)
            5, 11 -> adapter.openFile(position)
            else -> adapter.shareFile(position)
        }
    }
}
