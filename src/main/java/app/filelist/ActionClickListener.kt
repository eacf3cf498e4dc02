/*
 * Routes clicks from many unrelated views through one listener type, picking the behavior from the
 * integer action code and casting owner to the type that code expects. Codes 0 to 3 react to list
 * item holders: each shows a scanned or saved dialog for the holder's position, chosen by the
 * adapter's category, and then refreshes the adapter. Codes 4 to 7 forward a back press to one of
 * the recover activities. Codes 8 to 10 hand the click to a date picker screen, a clear-text
 * delegate or an icon delegate, and any other code toggles password visibility.
 */
package app.filelist

import android.text.method.PasswordTransformationMethod
import android.view.View
import com.app.photorecovery.ui.activities.recover.RecoverAudiosActivity
import com.app.photorecovery.ui.activities.recover.RecoverDocsActivity
import com.app.photorecovery.ui.activities.recover.RecoverImagesActivity
import com.app.photorecovery.ui.activities.recover.RecoverVideosActivity
import com.google.android.material.datepicker.DatePickerScreen
import restore.deleted.photos.videos.photorecovery.filerecovery.videorecovery.datarecovery.allrecovery.recoverdeleteddata.R
import textfield.ClearTextDelegate
import textfield.IconDelegate
import textfield.PasswordToggleDelegate

/**
 * The action code and owner must be paired correctly, because each branch casts owner without a
 * check and a wrong pairing throws ClassCastException when the view is clicked.
 */
class ActionClickListener(
    val action: Int,
    val owner: Any
) : View.OnClickListener {

    override fun onClick(v: View) {

        when (action) {

            0 -> {

                val itemHolder = owner as AppItemHolder

                // The item icon is set to its round drawable before the dialog is shown.
                itemHolder.icon.setImageResource(R.drawable.ic_apps_round)
                val adapter = itemHolder.adapter
                // The !! makes a null category throw NullPointerException here, so no dialog is
                // shown and no refresh happens.
                val cat = adapter.category!!


                // Only the exact string "scannedType" selects the scanned dialog, and every other
                // category takes the saved dialog.
                if (cat == "scannedType") {
                    adapter.showScannedClosedDialog(itemHolder.position())
                } else {
                    adapter.showSavedClosedDialog(itemHolder.position())
                }
                // The refresh runs after either dialog call returns, so the list redraws in both
                // branches.
                adapter.refresh()
            }
            1 -> {

                (owner as DocumentItemHolder).apply {
                    icon.setImageResource(R.drawable.ic_documents_round)
                    val cat = adapter.category!!
                    if (cat == "scannedType") {
                        adapter.showScannedClosedDialog(position())
                    } else {
                        adapter.showSavedClosedDialog(position())
                    }
                    adapter.refresh()
                }
            }

            2 -> {

                (owner as ImageItemHolder).apply {
                    // A null category is not rejected here; it fails the equality check and takes
                    // the saved branch.
                    val cat = adapter.category
                    if (cat == "scannedType") {
                        // Any exception from the scanned dialog is swallowed, so the refresh below
                        // still runs.
                        try {
                            adapter.showScannedOpenDialog(position())
                        } catch (ignore: Exception) {
                        }
                    } else {
                        adapter.showSavedOpenDialog(position())
                    }
                    adapter.refresh()
                }

            }
            3 -> {

                (owner as VideoItemHolder).apply {
                    val cat = adapter.category!!

                    if (cat == "scannedType") {
                        try {
                            adapter.showScannedOpenDialog(position())
                        } catch (ignore: Exception) {
                        }
                    } else {
                        adapter.showSavedOpenDialog(position())
                    }
                    adapter.refresh()
                }

            }
            // Codes 4 to 7 each end their recover screen's click by forwarding a back press to
            // that activity.
            4 -> {

                (owner as RecoverAudiosActivity).apply {
                    onBackPressedDispatcher.onBackPressed()
                }

            }
            5 -> {

                (owner as RecoverDocsActivity).apply {
                    onBackPressedDispatcher.onBackPressed()
                }
            }
            6 -> {

                (owner as RecoverImagesActivity).apply {
                    onBackPressed()
                }

            }
            7 -> {

                (owner as RecoverVideosActivity).apply {
                    onBackPressedDispatcher.onBackPressed()
                }

            }
            8 -> {
                (owner as DatePickerScreen).handleClick()
            }
            9 -> {
                val clearTextDelegate = owner as ClearTextDelegate
                val editText = clearTextDelegate.editText
                // With no edit text attached, the click does nothing.
                if (editText != null) {
                    editText.text?.clear()
                    // The icon is refreshed only after clearing, so the delegate sees the emptied
                    // text.
                    clearTextDelegate.refreshIcon()
                }
            }
            10 ->
                (owner as IconDelegate).onIconClicked()
            else -> {
                val passwordDelegate = owner as PasswordToggleDelegate
                val textField = passwordDelegate.textField
                if (textField != null) {
                    // keep the cursor where it was while the text is shown or hidden
                    val selectionEnd = textField.selectionEnd
                    val current = passwordDelegate.textField
                    // A field masked by PasswordTransformationMethod becomes plain (null method),
                    // and any other state becomes masked. For example, a masked field with the
                    // cursor at 5 shows its text and gets its selection restored to 5.
                    if (current != null && current.transformationMethod is PasswordTransformationMethod) {
                        passwordDelegate.textField!!.transformationMethod = null
                    } else {
                        passwordDelegate.textField!!.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    // selectionEnd is -1 when the field has no selection, and the restore is
                    // skipped then.
                    if (selectionEnd >= 0) {
                        passwordDelegate.textField!!.setSelection(selectionEnd)
                    }
                    passwordDelegate.refreshIcon()
                }
            }

        }


    }
}
