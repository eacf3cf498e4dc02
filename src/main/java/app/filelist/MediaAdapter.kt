/*
 * Drives a RecyclerView list of recovered file paths held in the shared
 * MediaFileUtils.recoveredFiles list. It draws each row, tracks which rows are selected, and
 * restores a chosen file to an output location. The constructor's mediaType is fixed for the
 * adapter's life and picks, on every call, the row layout, the holder class that onBindViewHolder
 * casts back to, and the click-listener class wired into the options dialog. Selection lives in
 * selectedItems, keyed by adapter position, and every change to it triggers a full rebind so row
 * indicators are redrawn. A restore method may only run after showOptionsDialog has assigned
 * dialog, since each one ends by dismissing it.
 */
package app.filelist

import android.app.Dialog
import android.content.Context
import android.util.Log
import android.util.SparseBooleanArray
import android.view.InflateException
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import base.BaseActivity
import com.bumptech.glide.Glide
import filehelpers.MediaFileUtils
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import model.RecoveredFileRecord
import recycler.BaseAdapter
import recycler.BaseViewHolder

import restore.deleted.photos.videos.photorecovery.filerecovery.videorecovery.datarecovery.allrecovery.recoverdeleteddata.R

/**
 * mediaType 0, 1 and 2 select the audio, document and image variants, and any other value falls to
 * the video variant. searchType is part of each restored file's output path and record, and it
 * decides whether the dialog thumbnail is a fixed drawable or the file itself.
 */
class MediaAdapter(
    @JvmField val context: Context,
    val activity: BaseActivity,
    val searchType: String,
    private val mediaType: Int
) : BaseAdapter<BaseViewHolder>() {
    @JvmField val entries = ArrayList<Any>()
    /**
     * Set only by showOptionsDialog, which replaces it with a new Dialog on every call; reading it
     * before that throws UninitializedPropertyAccessException.
     */
    lateinit var dialog: Dialog
    /**
     * Each branch returns the size of the shared list, so the row count follows whatever
     * MediaFileUtils.recoveredFiles holds at the time; callers must notify the adapter after that
     * list changes.
     */
    override fun getItemCount(): Int {
        return when (mediaType) {
            0 -> MediaFileUtils.recoveredFiles.size
            1 -> MediaFileUtils.recoveredFiles.size
            2 -> MediaFileUtils.recoveredFiles.size
            else -> MediaFileUtils.recoveredFiles.size
        }
    }

    /**
     * Holds only true values: a position is present when selected and removed when deselected, so
     * size() equals the number of selected rows.
     */
    var selectedItems = SparseBooleanArray()
    /**
     * SparseBooleanArray.get returns false for an absent key, so the first toggle of a position
     * adds it and the second deletes it; for example, toggling 3 twice leaves the array empty.
     * notifyDataSetChanged then rebinds every visible row so onBindViewHolder redraws its
     * indicator.
     */
    fun toggleSelection(pos: Int) {
        when (mediaType) {
            0 -> {
                if (!selectedItems[pos]) selectedItems.put(pos, true) else selectedItems.delete(pos)
                notifyDataSetChanged()
            }
            1 -> {
                if (!selectedItems[pos]) selectedItems.put(pos, true) else selectedItems.delete(pos)
                notifyDataSetChanged()
            }
            2 -> {
                if (!selectedItems[pos]) selectedItems.put(pos, true) else selectedItems.delete(pos)
                notifyDataSetChanged()
            }
            else -> {
                if (!selectedItems[pos]) selectedItems.put(pos, true) else selectedItems.delete(pos)
                notifyDataSetChanged()
            }
        }
    }

    /**
     * The holder class created here must match the cast in onBindViewHolder for the same
     * mediaType; because mediaType cannot change, the pair stays consistent. Each layout is
     * inflated with attachToRoot false so the RecyclerView itself attaches the row.
     */
    override fun onCreateViewHolder(viewGroup: RecyclerView): BaseViewHolder {
        return when (mediaType) {
            0 -> {
                val mView =
                    LayoutInflater.from(viewGroup.context).inflate(R.layout.item_audios, viewGroup, false)
                FileViewHolder(this, mView)
            }
            1 -> {
                val mView =
                    LayoutInflater.from(viewGroup.context)
                        .inflate(R.layout.item_documents, viewGroup, false)
                DocumentViewHolder(this, mView)
            }
            2 -> {
                val mView =
                    LayoutInflater.from(viewGroup.context).inflate(R.layout.item_images, viewGroup, false)
                SelectableFileViewHolder(this, mView)
            }
            else -> {
                val mView =
                    LayoutInflater.from(viewGroup.context).inflate(R.layout.item_videos, viewGroup, false)
                VideoViewHolder(this, mView)
            }
        }
    }

    /**
     * Each branch stores the position on the holder, fills the row from recoveredFiles at that
     * index, and reads the selection flag as the value of the first try block. Only
     * InflateException is caught, so an out-of-range index or a failed cast propagates to the
     * caller.
     */
    override fun onBindViewHolder(baseViewHolder: BaseViewHolder, position: Int) {
        when (mediaType) {
            0 -> {
                val holder = baseViewHolder as FileViewHolder
                holder.selectionIndex = position
                val owner = holder.adapter
                // Glide is given the application context, so the request is tied to the
                // application's lifecycle rather than the activity's. The try expression evaluates
                // to its last line, the selection flag for this row.
                val checked = try {
                    Glide.with(owner.getContext().applicationContext)
                        .load(R.drawable.ic_audio_round)
                        .into(holder.icon)
                    // File.length returns 0 for a path that no longer exists, so a missing file
                    // shows the formatted size of zero rather than failing.
                    holder.sizeText.text = MediaFileUtils.formatSize(
                        File(MediaFileUtils.recoveredFiles[holder.selectionIndex]).length(), 0
                    )
                    holder.pathText.text = MediaFileUtils.recoveredFiles[holder.selectionIndex]
                    owner.selectedItems[holder.selectionIndex]
                } catch (e: InflateException) {
                    Log.i("TAG", "bindView: ")
                    // Returning here skips the indicator update below when the first block throws.
                    return
                }
                try {
                    // bringToFront raises the indicator above its siblings within the parent. The
                    // unselected case sets a transparent drawable rather than leaving the view
                    // alone, because holders are recycled and could otherwise still show another
                    // row's check mark.
                    if (checked) {
                        holder.selectedIcon.bringToFront()
                        holder.selectedIcon.setImageResource(R.drawable.selected_item)
                    } else {
                        holder.selectedIcon.setImageResource(R.drawable.screen_background_light_transparent)
                    }
                } catch (e: InflateException) {
                    Log.i("TAG", "bindView: ")
                }
            }
            1 -> {
                val viewHolder = baseViewHolder as DocumentViewHolder
                viewHolder.state = position
                val owner = viewHolder.adapter
                // Same sequence as the audio branch, with the document icon and the document
                // holder's fields.
                val checked = try {
                    Glide.with(owner.getContext().applicationContext)
                        .load(R.drawable.ic_documents_round)
                        .into(viewHolder.icon)
                    viewHolder.sizeView.text = MediaFileUtils.formatSize(
                        File(MediaFileUtils.recoveredFiles[viewHolder.state]).length(), 0
                    )
                    viewHolder.pathView.text = MediaFileUtils.recoveredFiles[viewHolder.state]
                    owner.selectedItems[viewHolder.state]
                } catch (e: InflateException) {
                    Log.i("TAG", "bindView: ")
                    return
                }
                try {
                    if (checked) {
                        viewHolder.selectedIcon.bringToFront()
                        viewHolder.selectedIcon.setImageResource(R.drawable.selected_item)
                    } else {
                        viewHolder.selectedIcon.setImageResource(R.drawable.screen_background_light_transparent)
                    }
                } catch (e: InflateException) {
                    Log.i("TAG", "bindView: ")
                }
            }
            // Image rows show the file itself as the thumbnail and set no size or path text; the
            // path is read with position directly rather than through the holder field.
            2 -> {
                val viewHolder = baseViewHolder as SelectableFileViewHolder
                viewHolder.state = position
                val path = MediaFileUtils.recoveredFiles[position]
                val owner = viewHolder.adapter
                val checked: Boolean = try {
                    Glide.with(owner.getContext().applicationContext)
                        .load(path).into(viewHolder.icon)
                    owner.selectedItems[viewHolder.state]
                } catch (e: InflateException) {
                    Log.i("TAG", "bindView: ")
                    return
                }
                try {
                    if (checked) {
                        viewHolder.selectedIcon.bringToFront()
                        viewHolder.selectedIcon.setImageResource(R.drawable.selected_item)
                    } else {
                        viewHolder.selectedIcon.setImageResource(R.drawable.screen_background_light_transparent)
                    }
                } catch (e: InflateException) {
                    Log.i("TAG", "bindView: ")
                }
            }
            else -> {
                // Video rows load the file path into the thumbnail through Glide and also show its
                // size and full path, as audio and document rows do.
                val viewHolder = baseViewHolder as VideoViewHolder
                viewHolder.position = position
                val path = MediaFileUtils.recoveredFiles[position]
                val owner = viewHolder.adapter
                val checked: Boolean = try {
                    Glide.with(owner.getContext().applicationContext)
                        .load(path)
                        .into(viewHolder.iconView)
                    viewHolder.sizeText.text = MediaFileUtils.formatSize(
                        File(MediaFileUtils.recoveredFiles[viewHolder.position]).length(), 0
                    )
                    viewHolder.pathText.text = MediaFileUtils.recoveredFiles[viewHolder.position]
                    owner.selectedItems[viewHolder.position]
                } catch (e: InflateException) {
                    Log.i("TAG", "bindView: ")
                    return
                }
                try {
                    if (checked) {
                        viewHolder.selectionIndicator.bringToFront()
                        viewHolder.selectionIndicator.setImageResource(R.drawable.selected_item)
                    } else {
                        viewHolder.selectionIndicator.setImageResource(R.drawable.screen_background_light_transparent)
                    }
                } catch (e: InflateException) {
                    Log.i("TAG", "bindView: ")
                }
            }
        }

    }

    /**
     * Copies the file at selectionIndex to a path built from searchType and the source path,
     * records the copy with a timestamp, then closes the options dialog. The four restore methods
     * run identical steps, and dialog must already be set by showOptionsDialog.
     */
    fun restoreAudio(selectionIndex: Int) {
        // substring(1) drops the first character, so an absolute path such as /storage/a.mp3
        // becomes storage/a.mp3 before it is handed to createOutputFile.
        val localPath = File(MediaFileUtils.recoveredFiles[selectionIndex]).path.substring(1)
        val inputFile = File(
            MediaFileUtils.recoveredFiles[selectionIndex]
        )
        val outputFile = File(
            MediaFileUtils.createOutputFile(searchType, localPath)
        )
        MediaFileUtils.copyFile(context, activity, inputFile, outputFile)
        // The pattern writes year, month, day, hour, minute and second joined by underscores, each
        // zero padded to a fixed width, so text order matches time order. SimpleDateFormat built
        // this way uses the device's default locale and time zone.
        val dateFormat = SimpleDateFormat("yyyy_MM_dd_HH_mm_ss")
        val currentDateAndTime = dateFormat.format(Date())
        MediaFileUtils.addSavedFile(
            context,
            RecoveredFileRecord(searchType, currentDateAndTime, outputFile.path)
        )
        // Dismissed only after the record is added, so if copyFile or addSavedFile throws, the
        // dialog stays open.
        dialog.dismiss()
    }

    /**
     * Same steps as restoreAudio: copy, timestamped record, then dismiss.
     */
    fun restoreDocument(selectionIndex: Int) {
        val localPath = File(MediaFileUtils.recoveredFiles[selectionIndex]).path.substring(1)
        val inputFile = File(
            MediaFileUtils.recoveredFiles[selectionIndex]
        )
        val outputFile = File(
            MediaFileUtils.createOutputFile(searchType, localPath)
        )
        MediaFileUtils.copyFile(context, activity, inputFile, outputFile)
        val dateFormat = SimpleDateFormat("yyyy_MM_dd_HH_mm_ss")
        val currentDateAndTime = dateFormat.format(Date())
        MediaFileUtils.addSavedFile(
            context,
            RecoveredFileRecord(searchType, currentDateAndTime, outputFile.path)
        )
        dialog.dismiss()
    }

    /**
     * Same steps again; the output location depends on searchType, not on which restore method is
     * called.
     */
    fun restoreImage(selectionIndex: Int) {
        val localPath = File(MediaFileUtils.recoveredFiles[selectionIndex]).path.substring(1)
        val inputFile = File(
            MediaFileUtils.recoveredFiles[selectionIndex]
        )
        val outputFile = File(
            MediaFileUtils.createOutputFile(searchType, localPath)
        )
        MediaFileUtils.copyFile(context, activity, inputFile, outputFile)
        val dateFormat = SimpleDateFormat("yyyy_MM_dd_HH_mm_ss")
        val currentDateAndTime = dateFormat.format(Date())
        MediaFileUtils.addSavedFile(
            context,
            RecoveredFileRecord(searchType, currentDateAndTime, outputFile.path)
        )
        dialog.dismiss()
    }

    /**
     * Same steps as the other three restore methods.
     */
    fun restoreVideo(selectionIndex: Int) {
        val localPath = File(MediaFileUtils.recoveredFiles[selectionIndex]).path.substring(1)
        val inputFile = File(
            MediaFileUtils.recoveredFiles[selectionIndex]
        )
        val outputFile = File(
            MediaFileUtils.createOutputFile(searchType, localPath)
        )
        MediaFileUtils.copyFile(context, activity, inputFile, outputFile)
        val dateFormat = SimpleDateFormat("yyyy_MM_dd_HH_mm_ss")
        val currentDateAndTime = dateFormat.format(Date())
        MediaFileUtils.addSavedFile(
            context,
            RecoveredFileRecord(searchType, currentDateAndTime, outputFile.path)
        )
        dialog.dismiss()
    }

    /**
     * Builds a fresh dialog for the row at selectionIndex, overwriting the dialog field that the
     * restore methods later dismiss. The branches differ only in the listener class handed to the
     * four buttons.
     */
    fun showOptionsDialog(selectionIndex: Int) {
        // This is the thumbnail used when searchType is Audios or Documents; every other
        // searchType loads the file path itself into the thumbnail.
        val d = R.drawable.recovery
        when (mediaType) {
            0 -> {
                dialog = Dialog(activity)
                // Window features must be requested before setContentView, which is why these
                // calls come first.
                dialog.requestWindowFeature(Window.FEATURE_LEFT_ICON)
                dialog.setTitle("MyTitle")
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                // The listener returns true for every key, so the dialog consumes all key events;
                // only Back has an effect, which is to close it.
                dialog.setOnKeyListener { dialog, keyCode, event ->
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        dialog.dismiss()
                    }
                    true
                }
                dialog.setContentView(R.layout.dialog_saved_open)
                val btnOpen = dialog.findViewById<TextView>(R.id.btnOpen)
                val btnDelete = dialog.findViewById<TextView>(R.id.btnDelete)
                val btnSave = dialog.findViewById<TextView>(R.id.btnSave)
                val btnShare = dialog.findViewById<TextView>(R.id.btnShare)
                // The cast to a non-null ImageView throws if the inflated layout lacks the
                // ivThumbnail view.
                val imageview = dialog.findViewById<View?>(R.id.ivThumbnail) as ImageView
                btnSave.visibility = View.VISIBLE
                // Reads the shared selection list; the value is not used here
                MediaFileUtils.selectedFiles
                (if (searchType == "Audios" || searchType == "Documents") Glide.with(
                    context
                )
                    .load(d) else Glide.with(context)
                    .load(MediaFileUtils.recoveredFiles[selectionIndex])).into(imageview)
                // The last argument is an option code tied to one button: 0 for btnDelete, 1 for
                // btnSave, 2 for btnOpen and 3 for btnShare. Each listener also receives this
                // adapter and selectionIndex.
                btnDelete.setOnClickListener(AudioOptionClickListener(this, selectionIndex, 0))
                btnSave.setOnClickListener(AudioOptionClickListener(this, selectionIndex, 1))
                btnOpen.setOnClickListener(AudioOptionClickListener(this, selectionIndex, 2))
                btnShare.setOnClickListener(AudioOptionClickListener(this, selectionIndex, 3))
                dialog.show()
            }
            1 -> {
                dialog = Dialog(activity)
                dialog.requestWindowFeature(Window.FEATURE_LEFT_ICON)
                dialog.setTitle("MyTitle")
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog.setOnKeyListener { dialog, keyCode, event ->
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        dialog.dismiss()
                    }
                    true
                }
                dialog.setContentView(R.layout.dialog_saved_open)
                val btnOpen = dialog.findViewById<TextView>(R.id.btnOpen)
                val btnDelete = dialog.findViewById<TextView>(R.id.btnDelete)
                val btnSave = dialog.findViewById<TextView>(R.id.btnSave)
                val btnShare = dialog.findViewById<TextView>(R.id.btnShare)
                val imageview = dialog.findViewById<View?>(R.id.ivThumbnail) as ImageView
                btnSave.visibility = View.VISIBLE
                // Reads the shared selection list; the value is not used here
                MediaFileUtils.selectedFiles
                (if (searchType == "Audios" || searchType == "Documents") Glide.with(
                    context
                )
                    .load(d) else Glide.with(context)
                    .load(MediaFileUtils.recoveredFiles[selectionIndex])).into(imageview)
                // Same codes and buttons as the audio branch, using the document listener class.
                btnDelete.setOnClickListener(DocumentOptionClickListener(this, selectionIndex, 0))
                btnSave.setOnClickListener(DocumentOptionClickListener(this, selectionIndex, 1))
                btnOpen.setOnClickListener(DocumentOptionClickListener(this, selectionIndex, 2))
                btnShare.setOnClickListener(DocumentOptionClickListener(this, selectionIndex, 3))
                dialog.show()
            }
            2 -> {
                dialog = Dialog(activity)
                dialog.requestWindowFeature(Window.FEATURE_LEFT_ICON)
                dialog.setTitle("MyTitle")
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog.setOnKeyListener { dialog, keyCode, event ->
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        dialog.dismiss()
                    }
                    true
                }
                dialog.setContentView(R.layout.dialog_saved_open)
                val btnOpen = dialog.findViewById<TextView>(R.id.btnOpen)
                val btnDelete = dialog.findViewById<TextView>(R.id.btnDelete)
                val btnSave = dialog.findViewById<TextView>(R.id.btnSave)
                val btnShare = dialog.findViewById<TextView>(R.id.btnShare)
                val imageview = dialog.findViewById<View?>(R.id.ivThumbnail) as ImageView
                btnSave.visibility = View.VISIBLE
                // Reads the shared selection list; the value is not used here
                MediaFileUtils.selectedFiles
                (if (searchType == "Audios" || searchType == "Documents") Glide.with(
                    context
                )
                    .load(d) else Glide.with(context)
                    .load(MediaFileUtils.recoveredFiles[selectionIndex])).into(imageview)
                // Same codes and buttons as the audio branch, using the image listener class.
                btnDelete.setOnClickListener(ImageOptionClickListener(this, selectionIndex, 0))
                btnSave.setOnClickListener(ImageOptionClickListener(this, selectionIndex, 1))
                btnOpen.setOnClickListener(ImageOptionClickListener(this, selectionIndex, 2))
                btnShare.setOnClickListener(ImageOptionClickListener(this, selectionIndex, 3))
                dialog.show()
            }
            else -> {
                dialog = Dialog(activity)
                dialog.requestWindowFeature(Window.FEATURE_LEFT_ICON)
                dialog.setTitle("MyTitle")
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog.setOnKeyListener { dialog, keyCode, event ->
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        dialog.dismiss()
                    }
                    true
                }
                dialog.setContentView(R.layout.dialog_saved_open)
                val btnOpen = dialog.findViewById<TextView>(R.id.btnOpen)
                val btnDelete = dialog.findViewById<TextView>(R.id.btnDelete)
                val btnSave = dialog.findViewById<TextView>(R.id.btnSave)
                val btnShare = dialog.findViewById<TextView>(R.id.btnShare)
                val imageview = dialog.findViewById<View?>(R.id.ivThumbnail) as ImageView
                btnSave.visibility = View.VISIBLE
                // Reads the shared selection list; the value is not used here
                MediaFileUtils.selectedFiles
                (if (searchType == "Audios" || searchType == "Documents") Glide.with(
                    context
                )
                    .load(d) else Glide.with(context)
                    .load(MediaFileUtils.recoveredFiles[selectionIndex])).into(imageview)
                // Same codes and buttons as the audio branch, using the video listener class.
                btnDelete.setOnClickListener(VideoOptionClickListener(this, selectionIndex, 0))
                btnSave.setOnClickListener(VideoOptionClickListener(this, selectionIndex, 1))
                btnOpen.setOnClickListener(VideoOptionClickListener(this, selectionIndex, 2))
                btnShare.setOnClickListener(VideoOptionClickListener(this, selectionIndex, 3))
                dialog.show()
            }
        }
    }

    /**
     * Returns the constructor context whatever mediaType is; onBindViewHolder reaches it through
     * the holder's adapter reference.
     */
    fun getContext(): Context {
        return when (mediaType) {
            0 -> context
            1 -> context
            2 -> context
            else -> context
        }
    }

    /**
     * Counts stored entries, which equals the number of selected rows because toggleSelection
     * deletes a position instead of storing false.
     */
    val selectedCount: Int
        get() = when (mediaType) {
            0 -> selectedItems.size()
            1 -> selectedItems.size()
            2 -> selectedItems.size()
            else -> selectedItems.size()
        }

    //Clear RecyclerView Selection
    fun clearSelection() {
        // Replaces the array with a new one instead of clearing it, so any code holding the old
        // instance keeps the old selection. The full rebind then redraws every row's indicator as
        // unselected.
        when (mediaType) {
            0 -> {
                selectedItems = SparseBooleanArray()
                notifyDataSetChanged()
            }
            1 -> {
                selectedItems = SparseBooleanArray()
                notifyDataSetChanged()
            }
            2 -> {
                selectedItems = SparseBooleanArray()
                notifyDataSetChanged()
            }
            else -> {
                selectedItems = SparseBooleanArray()
                notifyDataSetChanged()
            }
        }
    }

}
