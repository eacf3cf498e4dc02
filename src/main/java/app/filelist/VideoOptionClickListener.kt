/*
 * Runs one button of a MediaAdapter options dialog for the file at index id in
 * MediaFileUtils.recoveredFiles, with tag choosing the action. A tag of 0 deletes, 1 restores
 * through restoreVideo, 2 opens by searchType, and any other value shares. Each branch reads the
 * path from the shared list on each click, so id must still index it. Delete edits that list
 * before the adapter redraws. Open and share close the adapter's dialog afterwards, but restore
 * does not.
 */
package app.filelist

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast

import com.app.photorecovery.ui.activities.PlayVideo
import com.app.photorecovery.ui.activities.ShowImage

import app.media.AudioPlayerDialog
import filehelpers.MediaFileUtils

import java.io.File
import java.io.IOException

class VideoOptionClickListener(
    val adapter: MediaAdapter,
    val id: Int,
    val tag: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (tag) {
            0 -> {

                // The path is read before removal. remove(path) drops the first equal entry, which
                // for duplicates may not be index id. A file that could not be deleted keeps it.
                val path = MediaFileUtils.recoveredFiles[id]
                val file = File(path)
                if (file.exists() && file.delete()) {
                    Toast.makeText(
                        adapter.context,
                        "Successfully Deleted",
                        Toast.LENGTH_LONG
                    ).show()
                }
                if (!file.exists()) MediaFileUtils.recoveredFiles.remove(path)

                // The redraw comes after the list edit so rows reflect it. It also runs when the
                // entry was kept because deletion failed.
                adapter.notifyDataSetChanged()

                // dialog!! throws if the adapter holds no dialog.
                adapter.dialog!!.dismiss()
            }

            1 -> {
                try {
                    // An IOException is logged and shown, and this branch leaves the dialog open.
                    adapter.restoreVideo(id)
                } catch (e: IOException) {
                    e.printStackTrace()
                    Toast.makeText(adapter.context, "Could not restore the file", Toast.LENGTH_SHORT).show()
                }
            }

            2 -> {
                val activity = adapter.activity
                val str = adapter.searchType

                // A null or unmatched searchType fails every == test, so nothing opens, yet the
                // dismiss below still runs.
                if (str == "Audios") {
                    try {
                        // Created but never shown
                        Dialog(activity)
                        // Any exception from parsing the path or showing the player is caught and
                        // shown as a toast.
                        AudioPlayerDialog.show(Uri.parse(MediaFileUtils.recoveredFiles[id]), activity)
                    } catch (e: Exception) {
                        Toast.makeText(adapter.context, "Could not play the file", Toast.LENGTH_SHORT).show()
                    }
                } else if (str == "Images") {
                    val intent = Intent(adapter.context, ShowImage::class.java)
                    intent.putExtra("path", MediaFileUtils.recoveredFiles[id])
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    adapter.context.startActivity(intent)

                } else if (str == "Videos") {
                    val intent2 = Intent(adapter.context, PlayVideo::class.java)
                    intent2.putExtra("path", MediaFileUtils.recoveredFiles[id])
                    // The activity is started from adapter.context, which needs
                    // FLAG_ACTIVITY_NEW_TASK when that context is not an Activity.
                    intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    adapter.context.startActivity(intent2)

                }


                adapter.dialog!!.dismiss()
            }

            else -> {
                Toast.makeText(adapter.context, "Share", Toast.LENGTH_SHORT).show()
                val share = Intent(Intent.ACTION_SEND)
                // The path is turned into the URI MediaFileUtils.contentUri returns, so the
                // receiving app reads the file through the content resolver.
                val parse = MediaFileUtils.contentUri(adapter.context, MediaFileUtils.recoveredFiles[id])
                // The type is the one the file's name gives, and the chosen app may read the file.
                share.type = adapter.context.contentResolver.getType(parse)
                share.putExtra("android.intent.extra.STREAM", parse)
                share.flags = 268435456
                // The flags assignment above replaces earlier flags, so the read grant is ORed in
                // after it.
                share.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
                // The chooser starts from adapter.activity, while the viewers above start from
                // adapter.context.
                adapter.activity.startActivity(
                    Intent.createChooser(
                        share,
                        "Share selected file using"
                    )
                )
                adapter.dialog!!.dismiss()
            }
        }
    }
}
