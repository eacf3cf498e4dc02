/*
 * Scans external storage in the background for one of five host screens, then wires the matching
 * file paths into that screen's list. Each constructor sets the mode and the root folder: the
 * saved-media screen scans a MediaRecovery subfolder for its media type, and the four recover
 * screens scan the whole external storage root. Every AsyncTask callback switches on mode and
 * calls one helper, which casts host back to the activity that the mode implies. onPreExecute
 * raises the host's scanning flag, and the recover screens also show a dialog. doInBackground
 * walks the tree and adds matches to lists held by the host, its companion or MediaFileUtils.
 * onPostExecute builds adapters over those lists. Recursion stops once the host's flag is cleared,
 * so that flag is the shared state that ends a scan early and must be set before the walk starts.
 */
package app.scan

import android.app.Dialog
import android.os.AsyncTask
import android.os.Environment
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager

import app.filelist.BackKeyListener
import app.filelist.FileListAdapter
import app.filelist.MediaAdapter

import base.BaseActivity

import com.app.photorecovery.ui.activities.ShowSavedMedia
import com.app.photorecovery.ui.activities.recover.RecoverAudiosActivity
import com.app.photorecovery.ui.activities.recover.RecoverDocsActivity
import com.app.photorecovery.ui.activities.recover.RecoverImagesActivity
import com.app.photorecovery.ui.activities.recover.RecoverVideosActivity

import filehelpers.MediaFileUtils
import filehelpers.SelectionTouchListener

import selection.SelectionListener

import java.io.File
import java.util.Locale

import restore.deleted.photos.videos.photorecovery.filerecovery.videorecovery.datarecovery.allrecovery.recoverdeleteddata.R

/**
 * Scans a storage folder for files matching the host activity's extensions
 * and shows the results in the host's list once the scan is done.
 */
class FileScanTask : AsyncTask<Void, Void, Void?> {
    /**
     * Runs on the worker thread. Every mode from 0 to 4 calls scanFiles, and any other mode value
     * does nothing. Results reach the UI only through the shared lists that scanFiles fills, so
     * the return value is always null.
     */
    override fun doInBackground(vararg objects: Void?): Void? {
        when (mode) {
            0 -> {       //  ##########  ShowSavedMedia(All Recovered Files) Class Called ##########
                scanFiles()
            }
            1 -> {       //  ##########  RecoverAudiosActivity Class Called ##########
                scanFiles()
            }
            2 -> {       //  ##########  RecoverDocsActivity Class Called ##########
                scanFiles()
            }
            3 -> {       //  ##########  RecoverImagesActivity Class Called ##########
                scanFiles()
            }
            4 -> {       //  ##########  RecoverVideosActivity Class Called ##########
                scanFiles()
            }
        }
        return null
    }

    /**
     * Runs on the main thread after doInBackground returns. aVoid is therefore always null, and
     * each mode from 0 to 4 hands it to onScanFinished unchanged.
     */
    override fun onPostExecute(aVoid: Void?) {
        when (mode) {
            0 -> {       //  ##########  ShowSavedMedia(All Recovered Files) Class Called ##########
                onScanFinished(aVoid)
            }
            1 -> {       //  ##########  RecoverAudiosActivity Class Called ##########
                onScanFinished(aVoid)
            }
            2 -> {       //  ##########  RecoverDocsActivity Class Called ##########
                onScanFinished(aVoid)
            }
            3 -> {       //  ##########  RecoverImagesActivity Class Called ##########
                onScanFinished(aVoid)
            }
            4 -> {       //  ##########  RecoverVideosActivity Class Called ##########
                onScanFinished(aVoid)
            }
        }
    }

    /**
     * Forwards to publishScanProgress for every known mode, which passes the values on to
     * AsyncTask's own onProgressUpdate.
     */
    override fun onProgressUpdate(vararg values: Void?) {
        when (mode) {
            0 -> {       //  ##########  ShowSavedMedia(All Recovered Files) Class Called ##########
                publishScanProgress(*values)
            }
            1 -> {       //  ##########  RecoverAudiosActivity Class Called ##########
                publishScanProgress(*values)
            }
            2 -> {       //  ##########  RecoverDocsActivity Class Called ##########
                publishScanProgress(*values)
            }
            3 -> {       //  ##########  RecoverImagesActivity Class Called ##########
                publishScanProgress(*values)
            }
            4 -> {       //  ##########  RecoverVideosActivity Class Called ##########
                publishScanProgress(*values)
            }
        }
    }

    /**
     * Runs on the main thread before doInBackground. callPreExecute must set the host's flag here,
     * because scanDirectory stops descending into any folder while that flag is false.
     */
    override fun onPreExecute() {
        when (mode) {
            0 -> {       //  ##########  ShowSavedMedia(All Recovered Files) Class Called ##########
                callPreExecute()
            }
            1 -> {       //  ##########  RecoverAudiosActivity Class Called ##########
                callPreExecute()
            }
            2 -> {       //  ##########  RecoverDocsActivity Class Called ##########
                callPreExecute()
            }
            3 -> {       //  ##########  RecoverImagesActivity Class Called ##########
                callPreExecute()
            }
            4 -> {       //  ##########  RecoverVideosActivity Class Called ##########
                callPreExecute()
            }
        }
    }

    // -------------------------------------------------------------------
    // Members
    // -------------------------------------------------------------------
    private val rootDir: File
    /**
     * Declared as BaseActivity, but every use casts it to the concrete activity that mode names.
     * Each constructor therefore sets mode and host together, and a mismatch between them would
     * throw ClassCastException at the first cast.
     */
    private val host: BaseActivity // Activity holding us

    /**
     * 0 is saved media, 1 audio, 2 docs, 3 images and 4 videos. Only the constructors assign it,
     * and every callback reads it to choose a branch.
     */
    private var mode: Int = 0

    // -------------------------------------------------------------------
    // CTOR
    // -------------------------------------------------------------------
    constructor(activity: ShowSavedMedia) {
        // Mode 0 roots the scan at <external storage>/MediaRecovery/<mediaType>/. For example, a
        // mediaType of Images gives <external storage>/MediaRecovery/Images/.
        mode = 0
        host = activity

        // build-flavour check
        if ("simple" == "simple") {
            // Mode 0 scans MediaRecovery/<mediaType>/ on external storage, where restores are
            // written, not the whole storage root.
            val direct = File(Environment.getExternalStorageDirectory(), "MediaRecovery/" + activity.mediaType + "/")
            // If the folder is missing, a create is attempted through a fixed /sdcard path and the
            // mkdirs result is ignored. If the folder still does not exist, listFiles returns
            // null, the exception in scanFiles is caught, and the list stays empty.
            if (!direct.exists()) {
                val wallpaperDirectory = File("/sdcard/MediaRecovery/" + activity.mediaType + "/")
                wallpaperDirectory.mkdirs()
            }
            // rootDir copies the path of direct, not the /sdcard path passed to mkdirs.
            rootDir = File(direct.path)
        } else {
            // This layout puts mediaType first: <external
            // storage>/<mediaType>/MediaRecovery/Whatsapp/.
            val direct = File(Environment.getExternalStorageDirectory(), activity.mediaType + "/MediaRecovery/Whatsapp/")
            if (!direct.exists()) {
                val wallpaperDirectory = File("/sdcard/MediaRecovery/Whatsapp/" + activity.mediaType + "/")
                wallpaperDirectory.mkdirs()
            }
            rootDir = File(direct.path)
        }
    }

    /**
     * All four recover screens scan the entire external storage root recursively, so scan time
     * grows with everything stored there.
     */
    constructor(activity: RecoverAudiosActivity) {
        mode = 1
        host = activity
        rootDir = File(Environment.getExternalStorageDirectory().path)
    }

    /**
     * Same root as the audio screen, with mode 2.
     */
    constructor(activity: RecoverDocsActivity) {
        mode = 2
        host = activity
        rootDir = File(Environment.getExternalStorageDirectory().path)
    }

    /**
     * Same root as the audio screen, with mode 3.
     */
    constructor(activity: RecoverImagesActivity) {
        mode = 3
        host = activity
        rootDir = File(Environment.getExternalStorageDirectory().path)
    }

    /**
     * Same root as the audio screen, with mode 4.
     */
    constructor(activity: RecoverVideosActivity) {
        mode = 4
        host = activity
        rootDir = File(Environment.getExternalStorageDirectory().path)
    }

    // -------------------------------------------------------------------
    // OnPreExecute() callback
    // -------------------------------------------------------------------
    private fun onPreExecute(host: ShowSavedMedia) {
        super.onPreExecute()
        // Without this flag, scanDirectory breaks on the first entry of every folder, and mode 0
        // would collect only files lying directly in rootDir.
        host.isScanning = true
    }

    private fun onPreExecute(host: RecoverAudiosActivity) {
        super.onPreExecute()
        // selectionMode has the same role for the recover screens: scanDirectory keeps descending
        // only while it is true.
        host.selectionMode = true
        val searchType = host.searchType
        // A new Dialog is stored on host.dialog on each run, replacing any earlier one.
        // onScanFinished dismisses it through this same field.
        host.dialog = Dialog(host)
        host.dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The dialog is not cancelable, so key events during the scan go only to the
        // BackKeyListener set next.
        host.dialog!!.setCancelable(false)
        host.dialog!!.setOnKeyListener(BackKeyListener(4, host))
        // The message is built from searchType. For example, a searchType of Audio shows "Scanning
        // Audio Please Wait".
        host.dialog!!.setContentView(R.layout.dialog_scanning)
        (host.dialog!!.findViewById<View>(R.id.tvScanning) as TextView).text = "Scanning " + searchType + " Please Wait"
        host.dialog!!.show()
    }

    /**
     * Same setup as the audio variant, except that 5 is passed to BackKeyListener.
     */
    private fun onPreExecute(host: RecoverDocsActivity) {
        super.onPreExecute()
        host.selectionMode = true
        val searchType = host.searchType
        host.dialog = Dialog(host)
        host.dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        host.dialog!!.setCancelable(false)
        host.dialog!!.setOnKeyListener(BackKeyListener(5, host))
        host.dialog!!.setContentView(R.layout.dialog_scanning)
        (host.dialog!!.findViewById<View>(R.id.tvScanning) as TextView).text = "Scanning " + searchType + " Please Wait"
        host.dialog!!.show()
    }

    /**
     * Same setup as the audio variant, except that 6 is passed to BackKeyListener.
     */
    private fun onPreExecute(host: RecoverImagesActivity) {
        super.onPreExecute()
        host.selectionMode = true
        val searchType = host.searchType
        host.dialog = Dialog(host)
        host.dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        host.dialog!!.setCancelable(false)
        host.dialog!!.setOnKeyListener(BackKeyListener(6, host))
        host.dialog!!.setContentView(R.layout.dialog_scanning)
        (host.dialog!!.findViewById<View>(R.id.tvScanning) as TextView).text = "Scanning " + searchType + " Please Wait"
        host.dialog!!.show()
    }

    /**
     * Same setup as the audio variant, except that 7 is passed to BackKeyListener.
     */
    private fun onPreExecute(host: RecoverVideosActivity) {
        super.onPreExecute()
        host.selectionMode = true
        val searchType = host.searchType
        host.dialog = Dialog(host)
        host.dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        host.dialog!!.setCancelable(false)
        host.dialog!!.setOnKeyListener(BackKeyListener(7, host))
        host.dialog!!.setContentView(R.layout.dialog_scanning)
        (host.dialog!!.findViewById<View>(R.id.tvScanning) as TextView).text = "Scanning " + searchType + " Please Wait"
        host.dialog!!.show()
    }

    /**
     * Kotlin picks the private onPreExecute overload at compile time from the cast's static type.
     * The cast in each branch is therefore what selects the setup for that screen.
     */
    private fun callPreExecute() {
        when (mode) {
            0 -> {       //  ##########  ShowSavedMedia(All Recovered Files) Class Called ##########
                onPreExecute(host as ShowSavedMedia)
            }
            1 -> {       //  ##########  RecoverAudiosActivity Class Called ##########
                onPreExecute(host as RecoverAudiosActivity)
            }
            2 -> {       //  ##########  RecoverDocsActivity Class Called ##########
                onPreExecute(host as RecoverDocsActivity)
            }
            3 -> {       //  ##########  RecoverImagesActivity Class Called ##########
                onPreExecute(host as RecoverImagesActivity)
            }
            4 -> {       //  ##########  RecoverVideosActivity Class Called ##########
                onPreExecute(host as RecoverVideosActivity)
            }
        }
    }

    // -------------------------------------------------------------------
    // doInBackground() callback
    // -------------------------------------------------------------------

    private fun scanFiles() {
        // A single try covers the whole top-level walk. Any exception, including iterating a null
        // listFiles result for a missing or unreadable rootDir, ends the scan silently and keeps
        // whatever was already collected.
        try {
            // This loop does not check the host flag. Clearing it stops descent into subfolders,
            // but files lying directly in rootDir are still tested.
            for (f in rootDir.listFiles()) {
                if (f.isDirectory)
                    scanDirectory(f)
                else {
                    val fileExistPath = f.path
                    // The extension is the text after the last dot. For example, /x/a.JPG gives
                    // JPG, which becomes jpg below. A path with no dot gives index -1+1 = 0, so
                    // the whole path is compared. /x/my.dir/file gives "dir/file".
                    val fileExistExt = fileExistPath.substring(fileExistPath.lastIndexOf(".") + 1)

                    when (mode) {
                        0 -> {       //  ##########  ShowSavedMedia(All Recovered Files) Class Called ##########
                            if ((host as ShowSavedMedia).fileExtensions.contains(fileExistExt.lowercase(Locale.getDefault()))) {
                                // Mode 0 matches go only to MediaFileUtils.recoveredFiles.
                                // onScanFinished uses the size of that list to show or hide the
                                // empty message.
                                MediaFileUtils.recoveredFiles.add(fileExistPath)
                            }
                        }
                        1 -> {       //  ##########  RecoverAudiosActivity Class Called ##########
                            // At the top level, a recover-screen match is added both to the host's
                            // selectedPositions and to the companion items list.
                            if ((host as RecoverAudiosActivity).fileExtensions.contains(fileExistExt.lowercase(Locale.getDefault()))) {
                                (host as RecoverAudiosActivity).selectedPositions.add(fileExistPath)
                                RecoverAudiosActivity.items.add(fileExistPath)
                            }
                        }
                        2 -> {       //  ##########  RecoverDocsActivity Class Called ##########
                            if ((host as RecoverDocsActivity).fileExtensions.contains(fileExistExt.lowercase(Locale.getDefault()))) {
                                (host as RecoverDocsActivity).selectedPositions.add(fileExistPath)
                                RecoverDocsActivity.items.add(fileExistPath)
                            }
                        }
                        3 -> {       //  ##########  RecoverImagesActivity Class Called ##########
                            if ((host as RecoverImagesActivity).fileExtensions.contains(fileExistExt.lowercase(Locale.getDefault()))) {
                                (host as RecoverImagesActivity).selectedPositions.add(fileExistPath)
                                RecoverImagesActivity.items.add(fileExistPath)
                            }
                        }
                        4 -> {       //  ##########  RecoverVideosActivity Class Called ##########
                            if ((host as RecoverVideosActivity).fileExtensions.contains(fileExistExt.lowercase(Locale.getDefault()))) {
                                (host as RecoverVideosActivity).selectedPositions.add(fileExistPath)
                                RecoverVideosActivity.items.add(fileExistPath)
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // ignore null vals
        }

    }

    /**
     * Walks depth first: each subfolder is fully scanned before the next sibling is tested. The
     * host flag is checked before each entry, and a false flag breaks out of the current folder
     * only. Each caller then breaks on its own next entry, so a cleared flag unwinds one level per
     * entry. The try sits inside each call, so an unreadable subfolder, whose listFiles is null,
     * skips only that folder and its parent carries on.
     */
    private fun scanDirectory(dir: File?) {
        try {
            // dir!! throws on a null argument, and the catch below absorbs that as well.
            for (f in dir!!.listFiles()) {
                when (mode) {
                    0 -> {       //  ##########  ShowSavedMedia(All Recovered Files) Class Called ##########
                        // Mode 0 keeps going only while ShowSavedMedia.isScanning is true.
                        if ((host as ShowSavedMedia).isScanning) {
                            if (f.isDirectory)
                                scanDirectory(f)
                            else {
                                val savedFilePath = f.path
                                val savedFileExt = savedFilePath.substring(savedFilePath.lastIndexOf(".") + 1)

                                // Subfolder matches in mode 0 go to MediaFileUtils.recoveredFiles,
                                // the same list used for top-level files.
                                if ((host as ShowSavedMedia).fileExtensions.contains(savedFileExt.lowercase(Locale.getDefault()))) {
                                    MediaFileUtils.recoveredFiles.add(savedFilePath)
                                }
                            }
                        } else {
                            break
                        }
                    }
                    1 -> {       //  ##########  RecoverAudiosActivity Class Called ##########
                        // Audio matches in subfolders go only to selectedPositions.
                        // RecoverAudiosActivity.items receives only matches from rootDir itself.
                        if ((host as RecoverAudiosActivity).selectionMode) {
                            if (f.isDirectory)
                                scanDirectory(f)
                            else {
                                val audioFilePath = f.path
                                val audioFileExt = audioFilePath.substring(audioFilePath.lastIndexOf(".") + 1)

                                if ((host as RecoverAudiosActivity).fileExtensions.contains(audioFileExt.lowercase(Locale.getDefault()))) {
                                    (host as RecoverAudiosActivity).selectedPositions.add(audioFilePath)
                                }
                            }
                        } else {
                            break;
                        }
                    }
                    2 -> {       //  ##########  RecoverDocsActivity Class Called ##########
                        // As with audio, doc matches in subfolders go only to selectedPositions.
                        if ((host as RecoverDocsActivity).selectionMode) {
                            if (f.isDirectory)
                                scanDirectory(f)
                            else {
                                val docFilePath = f.path
                                val docFileExt = docFilePath.substring(docFilePath.lastIndexOf(".") + 1)

                                if ((host as RecoverDocsActivity).fileExtensions.contains(docFileExt.lowercase(Locale.getDefault()))) {
                                    (host as RecoverDocsActivity).selectedPositions.add(docFilePath)
                                }
                            }
                        } else {
                            break;
                        }
                    }
                    3 -> {       //  ##########  RecoverImagesActivity Class Called ##########
                        // Image matches in subfolders are logged, then added both to
                        // selectedPositions and to RecoverImagesActivity.items, the same two lists
                        // used at the top level.
                        if ((host as RecoverImagesActivity).selectionMode) {
                            if (f.isDirectory)
                                scanDirectory(f)
                            else {
                                val imgFilePath = f.path
                                val imgFileExt = imgFilePath.substring(imgFilePath.lastIndexOf(".") + 1)

                                if ((host as RecoverImagesActivity).fileExtensions.contains(imgFileExt.lowercase(Locale.getDefault()))) {
                                    Log.e("fileExistPath", "doInBackground: ==$imgFilePath")
                                    (host as RecoverImagesActivity).selectedPositions.add(imgFilePath)
                                    RecoverImagesActivity.items.add(imgFilePath)
                                }
                            }
                        } else {
                            break;
                        }
                    }
                    4 -> {       //  ##########  RecoverVideosActivity Class Called ##########
                        // As with audio, video matches in subfolders go only to selectedPositions.
                        if ((host as RecoverVideosActivity).selectionMode) {
                            if (f.isDirectory)
                                scanDirectory(f)
                            else {
                                val vidFilePath = f.path
                                val vidFileExt = vidFilePath.substring(vidFilePath.lastIndexOf(".") + 1)

                                if ((host as RecoverVideosActivity).fileExtensions.contains(vidFileExt.lowercase(Locale.getDefault()))) {
                                    (host as RecoverVideosActivity).selectedPositions.add(vidFilePath)
                                }
                            }
                        } else {
                            break;
                        }
                    }
                }

            }
        } catch (ex: Exception) {
            //do nothing!
        }

    }

    /**
     * Passes the values through to AsyncTask's base onProgressUpdate.
     */
    private fun publishScanProgress(vararg values: Void?) {
        super.onProgressUpdate(*values)
    }

    // -------------------------------------------------------------------
    // OnPostExecute() callback
    // -------------------------------------------------------------------
    private fun onScanFinished(aBoolean: Void?) {


        // Runs on the main thread, so it can touch the host's views. Each branch casts host, sets
        // up the list and toggles the empty message. The recover branches also close the scanning
        // dialog.
        when (mode) {
            0 -> {       //  ##########  ShowSavedMedia(All Recovered Files) Class Called ##########
                val showSavedMedia = host as ShowSavedMedia
                // A GridLayoutManager with span count 1 lays the files out as a single column.
                showSavedMedia.binding.rvFiles.setLayoutManager(GridLayoutManager(showSavedMedia.applicationContext, 1))
                // FileListAdapter receives the screen's mediaType and the label savedType. The
                // empty check below reads MediaFileUtils.recoveredFiles, which the scan filled.
                showSavedMedia.binding.rvFiles.adapter = FileListAdapter(showSavedMedia.applicationContext, showSavedMedia, showSavedMedia.mediaType, "savedType")
                if(MediaFileUtils.recoveredFiles.size==0){
                    showSavedMedia.binding.tvEmpty.visibility=View.VISIBLE
                }else{
                    showSavedMedia.binding.tvEmpty.visibility=View.GONE
                }
            }
            1 -> {       //  ##########  RecoverAudiosActivity Class Called ##########
                val showAudioActivity = host as RecoverAudiosActivity
                // Assigns the host's selectedPositions list to MediaFileUtils.recoveredFiles, so
                // both names refer to one list object from here on. The size check below therefore
                // counts the scan's matches.
                MediaFileUtils.recoveredFiles = showAudioActivity.selectedPositions
                showAudioActivity.binding.rvFiles.setLayoutManager(GridLayoutManager(showAudioActivity.applicationContext, 1))
                // The new MediaAdapter is stored on the companion, where it replaces the adapter
                // from any earlier scan, and is then set on the list.
                RecoverAudiosActivity.adapter = MediaAdapter(showAudioActivity.applicationContext, showAudioActivity, showAudioActivity.searchType, 0)
                showAudioActivity.binding.rvFiles.adapter = RecoverAudiosActivity.adapter

                // RecyclerView keeps every item touch listener that is added, so each scan
                // finished on the same list registers one more SelectionTouchListener.
                showAudioActivity.binding.rvFiles.addOnItemTouchListener(SelectionTouchListener(showAudioActivity, showAudioActivity.binding.rvFiles, SelectionListener(showAudioActivity, 0)))
                if(MediaFileUtils.recoveredFiles.size==0){
                    showAudioActivity.binding.tvEmpty.visibility=View.VISIBLE
                }else{
                    showAudioActivity.binding.tvEmpty.visibility=View.GONE
                }

                // dialog!! relies on callPreExecute having created the dialog for this mode. The
                // isShowing check skips dismiss when the dialog is already closed.
                if (showAudioActivity.dialog!!.isShowing) {
                    showAudioActivity.dialog!!.dismiss()
                }
            }
            2 -> {       //  ##########  RecoverDocsActivity Class Called ##########
                val showDocActivity = host as RecoverDocsActivity
                // Same hand-off as audio: recoveredFiles now refers to the docs host's
                // selectedPositions.
                MediaFileUtils.recoveredFiles = showDocActivity.selectedPositions
                showDocActivity.binding.rvFiles.setLayoutManager(GridLayoutManager(showDocActivity.applicationContext, 1))
                RecoverDocsActivity.adapter = MediaAdapter(showDocActivity.applicationContext, showDocActivity, showDocActivity.searchType, 1)
                showDocActivity.binding.rvFiles.adapter = RecoverDocsActivity.adapter

                // The docs list gets its own SelectionTouchListener, built with
                // SelectionListener(showDocActivity, 1).
                showDocActivity.binding.rvFiles.addOnItemTouchListener(SelectionTouchListener(showDocActivity, showDocActivity.binding.rvFiles, SelectionListener(showDocActivity, 1)))
                if(MediaFileUtils.recoveredFiles.size==0){
                    showDocActivity.binding.tvEmpty.visibility=View.VISIBLE
                }else{
                    showDocActivity.binding.tvEmpty.visibility=View.GONE
                }

                // Closes the docs scanning dialog only if it is still showing.
                if (showDocActivity.dialog!!.isShowing) {
                    showDocActivity.dialog!!.dismiss()
                }
            }
            3 -> {       //  ##########  RecoverImagesActivity Class Called ##########
                val showImageActivity = host as RecoverImagesActivity
                // recoveredFiles now refers to the images host's selectedPositions. That is the
                // same path set as RecoverImagesActivity.items, because both were filled side by
                // side.
                MediaFileUtils.recoveredFiles = showImageActivity.selectedPositions
                showImageActivity.binding.rvFiles.setLayoutManager(GridLayoutManager(showImageActivity.applicationContext, 1))
                RecoverImagesActivity.adapter = MediaAdapter(showImageActivity.applicationContext, showImageActivity, showImageActivity.searchType, 2)
                showImageActivity.binding.rvFiles.adapter = RecoverImagesActivity.adapter

                // The images list gets its own SelectionTouchListener, built with
                // SelectionListener(showImageActivity, 2).
                showImageActivity.binding.rvFiles.addOnItemTouchListener(SelectionTouchListener(showImageActivity, showImageActivity.binding.rvFiles, SelectionListener(showImageActivity, 2)))
                if(MediaFileUtils.recoveredFiles.size==0){
                    showImageActivity.binding.tvEmpty.visibility=View.VISIBLE
                }else{
                    showImageActivity.binding.tvEmpty.visibility=View.GONE
                }

                // Closes the images scanning dialog only if it is still showing.
                if (showImageActivity.dialog!!.isShowing) {
                    showImageActivity.dialog!!.dismiss()
                }
            }
            4 -> {       //  ##########  RecoverVideosActivity Class Called ##########
                val showVideosActivity = host as RecoverVideosActivity
                // recoveredFiles now refers to the videos host's selectedPositions, and tvEmpty
                // follows that list's size.
                MediaFileUtils.recoveredFiles = showVideosActivity.selectedPositions
                showVideosActivity.binding.rvFiles.setLayoutManager(GridLayoutManager(showVideosActivity.applicationContext, 1))
                RecoverVideosActivity.adapter = MediaAdapter(showVideosActivity.applicationContext, showVideosActivity, showVideosActivity.searchType, 3)
                showVideosActivity.binding.rvFiles.adapter = RecoverVideosActivity.adapter

                // The videos list gets its own SelectionTouchListener, built with
                // SelectionListener(showVideosActivity, 3).
                showVideosActivity.binding.rvFiles.addOnItemTouchListener(SelectionTouchListener(showVideosActivity, showVideosActivity.binding.rvFiles, SelectionListener(showVideosActivity, 3)))
                if(MediaFileUtils.recoveredFiles.size==0){
                    showVideosActivity.binding.tvEmpty.visibility=View.VISIBLE
                }else{
                    showVideosActivity.binding.tvEmpty.visibility=View.GONE
                }

                // Closes the videos scanning dialog only if it is still showing.
                if (showVideosActivity.dialog!!.isShowing) {
                    showVideosActivity.dialog!!.dismiss()
                }
            }
        }
        // The base implementation is called last, after the list, the empty message and the dialog
        // have been handled.
        super.onPostExecute(aBoolean)
    }
}
