package app.filelist

import android.view.View
import filehelpers.MediaFileUtils

/**
 * Action 0 only refreshes the adapter. Any other action opens the dialog for this holder's row.
 */
class ItemClickListener2(
    val owner: ScanRowHolder,
    val action: Int
) : View.OnClickListener {

    override fun onClick(v: View) {

        when (action) {

            0 -> owner.adapter.refresh()

            else -> {

                val adapter = owner.adapter
                // Any exception, including a null category, is swallowed, so a failed open leaves
                // the list untouched.
                try {
                    val cat = adapter.category!!

                    val files: MutableList<String> = MediaFileUtils.selectedFiles

                    if (cat == "scannedType") {
                        adapter.showScannedOpenDialog(owner.position())
                    } else {
                        adapter.showSavedOpenDialog(owner.position())
                    }

                } catch (ignore: Exception) {

                }
            }

        }

    }
}
