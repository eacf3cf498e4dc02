package app.filelist

import android.view.View

/**
 * Close (code 0) and Delete (code 1) of the scanned open dialog; neither has a position, so both
 * close the dialog.
 */
class DialogClickListener(
    val adapter: FileListAdapter,
    val code: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        adapter.dialog!!.dismiss()
    }
}
