/*
 * Shows the recovered file paths held in MediaFileUtils.recoveredFiles in a RecyclerView and
 * offers actions on each path through dialogs. The value of typeSearch picks the row layout and
 * holder, and it also changes how the actions behave, such as which thumbnail appears and which
 * screen opens. Each of the four show methods builds a fresh Dialog, stores it in the shared
 * dialog field and wires its buttons to DialogActionListener or DialogClickListener with a numeric
 * code. The action methods close the dialog held in that field when they finish, so a show method
 * must run before any of them. The list is read by index on each bind, so any removal must be
 * followed by notifyDataSetChanged, as deleteFile does.
 */
package app.filelist

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.app.photorecovery.ui.activities.PlayVideo
import com.app.photorecovery.ui.activities.ShowImage
import com.bumptech.glide.Glide

import app.media.AudioPlayerDialog
import base.BaseActivity
import filehelpers.MediaFileUtils
import model.RecoveredFileRecord
import recycler.BaseAdapter
import recycler.BaseViewHolder

import restore.deleted.photos.videos.photorecovery.filerecovery.videorecovery.datarecovery.allrecovery.recoverdeleteddata.R

import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

/**
 * The adapter uses context for Glide, toasts and starting the image and video screens. The
 * activity, kept here as a plain Activity, hosts the dialogs and the share chooser, and it is also
 * handed to the audio player and to copyFile.
 */
class FileListAdapter(
    val context: Context,
    activity: BaseActivity,
    val typeSearch: String,
    val category: String?
) : BaseAdapter<BaseViewHolder>() {
    /**
     * Holds the most recently built dialog, and each show method replaces it. It stays null until
     * a show method has run, and every action method dismisses through it with !!.
     */
    var dialog: Dialog? = null
    val activity: Activity = activity

    /**
     * The size is read from the shared list on each call, so changes made to recoveredFiles
     * elsewhere reach the screen only once the adapter is notified.
     */
    override fun getItemCount(): Int {
        return MediaFileUtils.recoveredFiles.size
    }

    /**
     * Each cast must match the holder that onCreateViewHolder builds for the same typeSearch:
     * Audios gets AudioItemHolder, Videos gets VideoItemHolder, Documents gets DocumentItemHolder,
     * Apps gets AppItemHolder, and anything else gets ImageItemHolder. Changing one side alone
     * throws ClassCastException.
     */
    override fun onBindViewHolder(baseViewHolder: BaseViewHolder, i: Int) {
        if (typeSearch == "Audios") {
            val audioItemHolder = baseViewHolder as AudioItemHolder
            // The size is read from disk on every bind through File.length, which returns 0 for a
            // path that no longer exists.
            audioItemHolder.sizeText.text =
                MediaFileUtils.formatSize(File(MediaFileUtils.recoveredFiles[i]).length(), 0)
            audioItemHolder.pathText.text = MediaFileUtils.recoveredFiles[i]
            // Audio rows load a fixed drawable rather than the file, just as the document and app
            // branches below do.
            Glide.with(context).load(R.drawable.ic_audio_round)
                .into(audioItemHolder.icon)
        } else if (typeSearch == "Videos") {
            val videoItemHolder = baseViewHolder as VideoItemHolder
            videoItemHolder.sizeText.text =
                MediaFileUtils.formatSize(File(MediaFileUtils.recoveredFiles[i]).length(), 0)
            videoItemHolder.pathText.text = MediaFileUtils.recoveredFiles[i]
            // Video rows hand the file path itself to Glide, so the thumbnail comes from the file.
            Glide.with(context).load(MediaFileUtils.recoveredFiles[i])
                .into(videoItemHolder.icon)
        } else if (typeSearch == "Documents") {
            val documentItemHolder = baseViewHolder as DocumentItemHolder
            documentItemHolder.sizeText.text =
                MediaFileUtils.formatSize(File(MediaFileUtils.recoveredFiles[i]).length(), 0)
            documentItemHolder.pathText.text = MediaFileUtils.recoveredFiles[i]
            Glide.with(context).load(R.drawable.ic_documents_round)
                .into(documentItemHolder.icon)
        } else if (typeSearch == "Apps") {
            val appItemHolder = baseViewHolder as AppItemHolder
            appItemHolder.sizeText.text =
                MediaFileUtils.formatSize(File(MediaFileUtils.recoveredFiles[i]).length(), 0)
            appItemHolder.pathText.text = MediaFileUtils.recoveredFiles[i]
            Glide.with(context).load(R.drawable.ic_apps_round)
                .into(appItemHolder.icon)
        } else {
            // Any typeSearch not matched above, Images included, falls through to the image
            // holder.
            val imageItemHolder = baseViewHolder as ImageItemHolder
            imageItemHolder.sizeText.text =
                MediaFileUtils.formatSize(File(MediaFileUtils.recoveredFiles[i]).length(), 0)
            imageItemHolder.pathText.text = MediaFileUtils.recoveredFiles[i]
            Glide.with(context).load(MediaFileUtils.recoveredFiles[i])
                .into(imageItemHolder.icon)
        }
    }

    /**
     * The holder depends only on typeSearch, so every row in one adapter gets the same holder
     * type.
     */
    override fun onCreateViewHolder(viewGroup: RecyclerView): BaseViewHolder {
        return if (typeSearch == "Audios") {
            val view =
                LayoutInflater.from(viewGroup.context).inflate(R.layout.item_audios, viewGroup, false)
            AudioItemHolder(this, view)
        } else if (typeSearch == "Documents") {
            val view =
                LayoutInflater.from(viewGroup.context).inflate(R.layout.item_documents, viewGroup, false)
            DocumentItemHolder(this, view)
        } else if (typeSearch == "Videos") {
            val view =
                LayoutInflater.from(viewGroup.context).inflate(R.layout.item_videos, viewGroup, false)
            VideoItemHolder(this, view)
        } else if (typeSearch == "Apps") {
            // Apps reuses the documents layout but wraps it in AppItemHolder, which is the type
            // the bind casts it to.
            val view =
                LayoutInflater.from(viewGroup.context).inflate(R.layout.item_documents, viewGroup, false)
            AppItemHolder(this, view)
        } else {
            val view =
                LayoutInflater.from(viewGroup.context).inflate(R.layout.item_images, viewGroup, false)
            ImageItemHolder(this, view)
        }
    }

    /**
     * The path leaves the list even when the file is already gone, and stays if the file could not
     * be deleted; the toast shows only if the file was deleted. dialog must have been set by one of
     * the show methods first, or the dismiss throws.
     */
    fun deleteFile(str: String) {
        val file = File(str)
        if (file.exists() && file.delete()) {
            Toast.makeText(context, "Successfully Deleted", Toast.LENGTH_LONG).show()
        }
        if (!file.exists()) MediaFileUtils.recoveredFiles.remove(str)
        // Refreshes the whole list, because the index of the removed row is not kept here.
        notifyDataSetChanged()
        dialog!!.dismiss()
    }

    /**
     * Chooses the viewer from typeSearch. Audio plays in AudioPlayerDialog, while images and
     * videos start their own screens with the path under the "path" extra. For Documents, Apps or
     * any other type nothing opens, but the dialog still closes.
     */
    fun openFile(i: Int) {
        val str = typeSearch

        if (str == "Audios") {
            // Exceptions from the player are caught and shown, so the dismiss below still runs.
            try {
                // Created but never shown
                Dialog(activity)
                AudioPlayerDialog.show(Uri.parse(MediaFileUtils.recoveredFiles[i]), activity)
            } catch (e: Exception) {
                Toast.makeText(context, "Could not play the file", Toast.LENGTH_SHORT).show()
            }
        } else if (str == "Images") {
            val intent = Intent(context, ShowImage::class.java)
            intent.putExtra("path", MediaFileUtils.recoveredFiles[i])
            // FLAG_ACTIVITY_NEW_TASK is added because the activity is started through context,
            // which is typed as a plain Context rather than an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)

        } else if (str == "Videos") {
            val intent2 = Intent(context, PlayVideo::class.java)
            intent2.putExtra("path", MediaFileUtils.recoveredFiles[i])
            intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent2)

        }
        dialog!!.dismiss()
    }

    /**
     * Copies the file at index i to a path from createOutputFile, keyed by typeSearch and the
     * source path. Only after the copy succeeds does it store a RecoveredFileRecord holding the
     * type, a timestamp and the destination path.
     */
    fun saveFile(i: Int) {

        // Drops the first character of the path, so /storage/DCIM/a.jpg becomes storage/DCIM/a.jpg
        // before it goes to createOutputFile.
        val relativePath = File(MediaFileUtils.recoveredFiles[i]).path.substring(1)
        val source = File(MediaFileUtils.recoveredFiles[i])
        val dest = File(MediaFileUtils.createOutputFile(typeSearch, relativePath))
        // The copy runs before the record is added, so if copyFile throws, nothing is recorded: the
        // failure is shown and the dialog stays open.
        try {
            MediaFileUtils.copyFile(context, activity, source, dest)
        } catch (e: IOException) {
            Toast.makeText(context, "Could not restore the file", Toast.LENGTH_SHORT).show()
            return
        }

        // Uses underscore-separated fields from year down to second, in the default locale and
        // time zone, taken at the moment the copy finishes.
        val format = SimpleDateFormat("yyyy_MM_dd_HH_mm_ss")
        MediaFileUtils.addSavedFile(context, RecoveredFileRecord(typeSearch, format.format(Date()), dest.path))
        dialog!!.dismiss()
    }

    /**
     * Shares the file through a chooser, using a content URI from contentUri. The MIME type comes
     * from the content resolver, and getType returns null when the resolver knows no type.
     */
    fun shareFile(i: Int) {
        Toast.makeText(context, "Share", Toast.LENGTH_SHORT).show()
        val share = Intent(Intent.ACTION_SEND)
        val parse = MediaFileUtils.contentUri(context, MediaFileUtils.recoveredFiles[i])
        share.type = context.contentResolver.getType(parse)
        share.putExtra("android.intent.extra.STREAM", parse)
        // Assigning flags replaces any earlier flags, and addFlags on the next line then ORs
        // NEW_TASK and the read-URI grant on top.
        share.flags = 268435456
        share.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        activity.startActivity(Intent.createChooser(share, "Share selected file using"))
        dialog!!.dismiss()
    }

    /**
     * Builds a dialog with three buttons, each bound to DialogActionListener with row i and codes
     * 0, 1 and 2. It has no thumbnail, and touches outside do not close it.
     */
    fun showSavedClosedDialog(i: Int) {
        dialog = Dialog(activity)
        dialog!!.requestWindowFeature(3)
        dialog!!.setTitle("MyTitle")
        dialog!!.requestWindowFeature(1)
        // Returning true for that key code stops back from closing the dialog, while other keys
        // fall through to default handling. The same listener appears in each show method.
        dialog!!.setOnKeyListener(object : DialogInterface.OnKeyListener {
            public override fun onKey(
                dialogInterface: DialogInterface,
                i: Int,
                keyEvent: KeyEvent
            ): Boolean {
                // Consumes the back key
                return i == 4
            }
        })
        dialog!!.setContentView(R.layout.dialog_saved_closed)
        dialog!!.setCanceledOnTouchOutside(false)
        // The local names do not match the view ids: ivRestore is btnDelete, ivDelete is btnSave
        // and ivOpen is btnShare. The codes follow the ids in that order.
        val ivRestore = dialog!!.findViewById<TextView>(R.id.btnDelete)
        val ivDelete = dialog!!.findViewById<TextView>(R.id.btnSave)
        val ivOpen = dialog!!.findViewById<View>(R.id.btnShare)

        ivRestore.setOnClickListener(DialogActionListener(this, i, 0))
        ivDelete.setOnClickListener(DialogActionListener(this, i, 1))
        ivOpen.setOnClickListener(DialogActionListener(this, i, 2))
        dialog!!.show()

    }

    /**
     * Builds a dialog with four buttons bound to codes 3 to 6 and a thumbnail. Unlike the other
     * show methods, it does not set an outside-touch rule and keeps the Dialog default.
     */
    fun showSavedOpenDialog(i: Int) {
        dialog = Dialog(activity)
        dialog!!.requestWindowFeature(3)
        dialog!!.setTitle("MyTitle")
        dialog!!.requestWindowFeature(1)
        dialog!!.setOnKeyListener(object : DialogInterface.OnKeyListener {
            public override fun onKey(
                dialogInterface: DialogInterface,
                i: Int,
                keyEvent: KeyEvent
            ): Boolean {
                // Consumes the back key
                return i == 4
            }
        })
        dialog!!.setContentView(R.layout.dialog_saved_open)

        val tvOpen = dialog!!.findViewById<TextView>(R.id.btnOpen)
        val tvDelete = dialog!!.findViewById<TextView>(R.id.btnDelete)
        val tvSave = dialog!!.findViewById<TextView>(R.id.btnSave)
        val tvShare = dialog!!.findViewById<TextView>(R.id.btnShare)
        val ivThumb = dialog!!.findViewById<ImageView>(R.id.ivThumbnail)

        // Audio and document rows show a fixed drawable. Every other type, Apps included, loads
        // the file at the path.
        val requestBuilder = if ((typeSearch == "Audios") || (typeSearch == "Documents")) {
            Glide.with(context).load(R.drawable.recovery)
        } else {
            Glide.with(context).load(MediaFileUtils.recoveredFiles[i])
        }
        requestBuilder.into(ivThumb)

        tvDelete.setOnClickListener(DialogActionListener(this, i, 3))
        tvSave.setOnClickListener(DialogActionListener(this, i, 4))
        tvOpen.setOnClickListener(DialogActionListener(this, i, 5))
        tvShare.setOnClickListener(DialogActionListener(this, i, 6))
        dialog!!.show()
    }

    /**
     * Builds a dialog with three buttons bound to codes 7 to 9. It always loads the file itself as
     * the thumbnail, whatever typeSearch is.
     */
    fun showScannedClosedDialog(i: Int) {
        dialog = Dialog(activity)
        dialog!!.requestWindowFeature(3)
        dialog!!.setTitle("MyTitle")
        dialog!!.requestWindowFeature(1)
        dialog!!.setOnKeyListener(object : DialogInterface.OnKeyListener {
            public override fun onKey(
                dialogInterface: DialogInterface,
                i: Int,
                keyEvent: KeyEvent
            ): Boolean {
                // Consumes the back key
                return i == 4
            }
        })
        dialog!!.setContentView(R.layout.dialog_scanned_closed)

        val imageView = dialog!!.findViewById<View>(R.id.ivThumbnail) as ImageView
        val requestBuilder = Glide.with(context).load(MediaFileUtils.recoveredFiles[i])
        requestBuilder.into(imageView)

        val tvDelete = dialog!!.findViewById<TextView>(R.id.btnDelete)
        val tvSave = dialog!!.findViewById<TextView>(R.id.btnSave)
        val tvShare = dialog!!.findViewById<View>(R.id.btnShare)

        tvDelete.setOnClickListener(DialogActionListener(this, i, 7))
        tvSave.setOnClickListener(DialogActionListener(this, i, 8))
        tvShare.setOnClickListener(DialogActionListener(this, i, 9))
        dialog!!.show()
    }

    /**
     * This is the only dialog that also uses DialogClickListener. There, ivClose and btnDelete get
     * codes 0 and 1 without the row index, while save, open and share get codes 10 to 12 through
     * DialogActionListener.
     */
    fun showScannedOpenDialog(i: Int) {
        dialog = Dialog(activity)
        dialog!!.requestWindowFeature(3)
        dialog!!.setTitle("MyTitle")
        dialog!!.requestWindowFeature(1)
        dialog!!.setOnKeyListener(object : DialogInterface.OnKeyListener {
            public override fun onKey(
                dialogInterface: DialogInterface,
                i: Int,
                keyEvent: KeyEvent
            ): Boolean {
                // Consumes the back key
                return i == 4
            }
        })
        dialog!!.setContentView(R.layout.dialog_scanned_open)

        val imageView = dialog!!.findViewById<View>(R.id.ivThumbnail) as ImageView
        val requestBuilder = Glide.with(context).load(MediaFileUtils.recoveredFiles[i])
        requestBuilder.into(imageView)
        dialog!!.setCanceledOnTouchOutside(false)
        val tvOpen = dialog!!.findViewById<TextView>(R.id.btnOpen)
        val tvDelete = dialog!!.findViewById<TextView>(R.id.btnDelete)
        val tvSave = dialog!!.findViewById<TextView>(R.id.btnSave)
        val tvShare = dialog!!.findViewById<View>(R.id.btnShare)

        // The lookup is not null-checked, so the layout must contain ivClose, or
        // setOnClickListener throws.
        dialog!!.findViewById<View>(R.id.ivClose)
            .setOnClickListener(DialogClickListener(this, 0))

        tvDelete.setOnClickListener(DialogClickListener(this, 1))
        tvSave.setOnClickListener(DialogActionListener(this, i, 10))
        tvOpen.setOnClickListener(DialogActionListener(this, i, 11))
        tvShare.setOnClickListener(DialogActionListener(this, i, 12))
        dialog!!.show()
    }
}
