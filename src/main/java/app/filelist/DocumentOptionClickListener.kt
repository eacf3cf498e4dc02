/*
 * Acts on one button of a MediaAdapter options dialog for the file at position in
 * MediaFileUtils.recoveredFiles. An action of 0 deletes the file, 1 restores it through
 * restoreDocument, 2 opens it by the adapter's searchType, and any other value shares it. The path
 * is looked up in the shared list at click time, so a position past its end throws. Delete, open
 * and share all end by dismissing the adapter's dialog. Restore leaves the dialog open.
 */
package app.filelist

import android.app.Dialog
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

class DocumentOptionClickListener(
    val owner: MediaAdapter,
    val position: Int,
    val action: Int
) : View.OnClickListener {

    override fun onClick(v: View) {

        when (action) {

            0 -> {

                // The path is removed from the shared list unless its file could not be deleted;
                // the toast only appears when a file was deleted.
                val file = MediaFileUtils.recoveredFiles[position]
                val f = File(file)
                if (f.exists() && f.delete()) {
                    Toast.makeText(owner.context, "Successfully Deleted", Toast.LENGTH_LONG).show()
                }
                if (!f.exists()) MediaFileUtils.recoveredFiles.remove(file)
                // refresh runs after the list edit so the rows match the list, including when the
                // file could not be deleted and the entry stays. dismiss then closes the options
                // dialog.
                owner.refresh()
                owner.dialog!!.dismiss()
            }
            1 -> {
                // An IOException from restoring is logged and shown, and this branch leaves the
                // dialog open.
                try {
                    owner.restoreDocument(position)
                } catch (e: IOException) {
                    e.printStackTrace()
                    Toast.makeText(owner.context, "Could not restore the file", Toast.LENGTH_SHORT).show()
                }

            }
            2 -> {

                val activity = owner.activity
                val position = position
                val cat = owner.searchType
                val searchType = cat
                val files: MutableList<String> = MediaFileUtils.selectedFiles
                // searchType!! throws NullPointerException when the adapter has no search type.
                // equals is case-sensitive, so only an exact "Audios", "Images" or "Videos" opens
                // anything.
                if (searchType!!.equals("Audios")) {
                    try {
                        val audioPlayerDialog = Dialog(activity)
                        // Any exception from parsing the path or showing the player becomes a
                        // toast, and the dismiss below still runs.
                        AudioPlayerDialog.show(
                            Uri.parse(
                                MediaFileUtils.recoveredFiles[position]
                            ),
                            activity
                        )
                    } catch (ignore: Exception) {
                        Toast.makeText(owner.context, "Could not play the file", Toast.LENGTH_SHORT).show()
                    }
                } else if (searchType.equals("Images")) {
                    val intent = Intent(owner.context, ShowImage::class.java)
                    intent.putExtra("path", MediaFileUtils.recoveredFiles[position])
                    // The viewer is started from owner.context, which needs FLAG_ACTIVITY_NEW_TASK
                    // if that context is not an Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    owner.context.startActivity(intent)
                } else if (searchType.equals("Videos")) {
                    val intent = Intent(owner.context, PlayVideo::class.java)
                    intent.putExtra("path", MediaFileUtils.recoveredFiles[position])
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    owner.context.startActivity(intent)
                }


                // This runs for every search type, including one that matched no branch, so the
                // dialog closes even when nothing opened.
                owner.dialog!!.dismiss()
            }
            else -> {

                Toast.makeText(owner.context, "Share", Toast.LENGTH_SHORT).show()
                val containing =
                    Intent("android.intent.action.SEND")
                // The URI comes from MediaFileUtils.contentUri instead of the raw path, so the
                // receiving app reads the file through the content resolver.
                val parse: Uri = MediaFileUtils.contentUri(owner.context, MediaFileUtils.recoveredFiles[position])
                // The type is the one the file's name gives, and the chosen app may read the file.
                containing.setType(owner.context.contentResolver.getType(parse))
                containing.putExtra("android.intent.extra.STREAM", parse)
                // setFlags replaces any earlier flags, so the read grant must be ORed in
                // afterwards or it would be lost.
                containing.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                containing.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
                val createChooser = Intent.createChooser(
                    containing,
                    "Share selected file using"
                )
                // The chooser is started from owner.activity, while the viewers above are started
                // from owner.context.
                owner.activity.startActivity(createChooser)
                owner.dialog!!.dismiss()
            }
        }

    }

}
