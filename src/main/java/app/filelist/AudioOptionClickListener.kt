/*
 * Handles one button of a MediaAdapter options dialog for the file at position in the shared
 * MediaFileUtils.recoveredFiles list. Each branch reads the path from that list when the button is
 * clicked, so position must still index it. Delete edits the list and then refreshes the adapter
 * so the rows follow it. Open and share start a player, a viewer or a chooser and then close the
 * adapter's dialog, while restore hands the work to restoreAudio.
 */
package app.filelist

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import app.media.AudioPlayerDialog
import com.app.photorecovery.ui.activities.PlayVideo
import com.app.photorecovery.ui.activities.ShowImage
import filehelpers.MediaFileUtils
import java.io.File
import java.io.IOException

// action: 0 deletes the file, 2 opens it, any other value other than 1 shares it
class AudioOptionClickListener
(  val adapter: MediaAdapter
    ,  val position: Int
    ,  val action: Int, ) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                // If the list has shrunk since this listener was made, this lookup throws
                // IndexOutOfBoundsException before anything is deleted.
                val filePath = MediaFileUtils.recoveredFiles[position]

                val file = File(filePath)
                // The list entry is dropped even if the file is already gone, and kept if the file
                // could not be deleted; the toast only appears when a file was deleted.
                if (file.exists() && file.delete()) {
                    Toast.makeText(
                        adapter.context,
                        "Successfully Deleted",
                        Toast.LENGTH_LONG
                    )
                        .show()
                }
                if (!file.exists()) MediaFileUtils.recoveredFiles.remove(filePath)

                // The refresh comes after the list edit so the rows are redrawn from the updated
                // list. dismiss then closes the options dialog; dialog!! throws if the adapter
                // holds none.
                adapter.refresh()
                adapter.dialog!!.dismiss()
            }
            // Whether restoreAudio succeeds or throws, this branch neither refreshes the list nor
            // dismisses the dialog.
            1 -> {
                try {
                    // An IOException is logged and shown, and the dialog stays open.
                    adapter.restoreAudio(position)
                } catch (e: IOException) {
                    e.printStackTrace()
                    Toast.makeText(adapter.context, "Could not restore the file", Toast.LENGTH_SHORT).show()
                }
            }
            2 -> {
                val fActivity = adapter.activity
                val type = adapter.searchType
                val selectedFiles =
                    MediaFileUtils.selectedFiles
                // searchType is compared with ==, so a null or unmatched type opens nothing, and
                // the dialog is still dismissed below.
                if (type == "Audios") {
                    try {
                        val dialog = android.app.Dialog(fActivity)

                        // Any exception from parsing the path or showing the player is caught and
                        // shown as a toast, and the dismiss below still runs.
                        AudioPlayerDialog.show(
                            Uri.parse(MediaFileUtils.recoveredFiles[position]),
                            fActivity
                        )
                    } catch (e: java.lang.Exception) {
                        Toast.makeText(adapter.context, "Could not play the file", Toast.LENGTH_SHORT).show()
                    }
                } else if (type == "Videos") {
                    val i = Intent(
                        adapter.context,
                        PlayVideo::class.java
                    )
                    i.putExtra("path", MediaFileUtils.recoveredFiles[position])
                    // The viewer is started through adapter.context, and Android requires
                    // FLAG_ACTIVITY_NEW_TASK when that context is not an Activity.
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    adapter.context.startActivity(i)
                } else if (type == "Images") {
                    val i = Intent(
                        adapter.context,
                        ShowImage::class.java
                    )
                    i.putExtra("path", MediaFileUtils.recoveredFiles[position])
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    adapter.context.startActivity(i)
                }
                adapter.dialog!!.dismiss()
            }
            else ->{
                Toast.makeText(
                    adapter.context,
                    "Share",
                    Toast.LENGTH_SHORT
                ).show()

                val intent = Intent(Intent.ACTION_SEND)
                val uri = MediaFileUtils.contentUri(adapter.context, MediaFileUtils.recoveredFiles[position])
                // The MIME type is whatever the content resolver reports for the URI from
                // MediaFileUtils.contentUri. A null result leaves the intent without a type.
                intent.setType(adapter.context.contentResolver.getType(uri))
                intent.putExtra(Intent.EXTRA_STREAM, uri)
                // setFlags replaces all earlier flags, so the read grant is added after it.
                // FLAG_GRANT_READ_URI_PERMISSION lets the app picked in the chooser open the
                // content URI.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION);
                val shareIntent = Intent.createChooser(intent, "Share selected file using")
                adapter.activity.startActivity(shareIntent)
                adapter.dialog!!.dismiss()
            }
        }
    }
}
