package app.scan

import android.content.DialogInterface
import android.view.KeyEvent
import com.app.photorecovery.ui.activities.RecoverMedia

/**
 * Back on the scan screen's scanning dialog stops the scan, closes the dialog and leaves the screen.
 */
class ScanDialogKeyListener(val activity: RecoverMedia) : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode != KeyEvent.KEYCODE_BACK) return false
        activity.isScanning = false
        dialog.dismiss()
        activity.finish()
        return true
    }
}
