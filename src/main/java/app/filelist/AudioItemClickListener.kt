/*
 * Handles clicks on audio list items. Code 0 only refreshes the adapter, and any other code opens
 * the scanned or saved dialog for the item's position.
 */
package app.filelist

import android.view.View

class AudioItemClickListener(
    val owner: AudioItemHolder,
    val action: Int
) : View.OnClickListener {

    override fun onClick(v: View) {

        when (action) {

            0 -> owner.adapter.refresh()

            else -> {

                val adapter = owner.adapter
                // Any exception is swallowed, including the one from a null category, and the
                // click then does nothing.
                try {
                    val cat = adapter.category!!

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
