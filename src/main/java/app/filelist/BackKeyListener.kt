package app.filelist

import android.content.DialogInterface
import android.view.KeyEvent
import com.app.photorecovery.ui.activities.recover.RecoverAudiosActivity
import com.app.photorecovery.ui.activities.recover.RecoverDocsActivity
import com.app.photorecovery.ui.activities.recover.RecoverImagesActivity
import com.app.photorecovery.ui.activities.recover.RecoverVideosActivity

/**
 * Back on a recover screen's scanning dialog stops the scan, closes the dialog and leaves the
 * screen. kind names the screen: 4 audios, 5 docs, 6 images, 7 videos.
 */
class BackKeyListener(
    val kind: Int,
    val activity: Any
) : DialogInterface.OnKeyListener {

    override fun onKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode != KeyEvent.KEYCODE_BACK) return false
        when (kind) {
            4 -> (activity as RecoverAudiosActivity).apply { selectionMode = false; finish() }
            5 -> (activity as RecoverDocsActivity).apply { selectionMode = false; finish() }
            6 -> (activity as RecoverImagesActivity).apply { selectionMode = false; finish() }
            else -> (activity as RecoverVideosActivity).apply { selectionMode = false; finish() }
        }
        dialog.dismiss()
        return true
    }
}
