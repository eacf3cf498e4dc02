/*
 * Walks external storage in the background and collects file paths whose extension is in the
 * activity's list into activity.foundPaths, then shows them in a three-column grid. onPreExecute
 * sets the activity's isScanning flag and shows a progress dialog that cannot be cancelled.
 * doInBackground scans top-level entries and recurses through scanDirectory, which stops when
 * isScanning is cleared. onPostExecute hands the list to MediaFileUtils.recoveredFiles, binds a
 * FileListAdapter, toggles the empty view and dismisses the dialog. All shared state lives on the
 * activity.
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
import app.filelist.FileListAdapter
import com.app.photorecovery.ui.activities.RecoverMedia
import filehelpers.MediaFileUtils
import java.io.File
import java.util.Locale
import restore.deleted.photos.videos.photorecovery.filerecovery.videorecovery.datarecovery.allrecovery.recoverdeleteddata.R

class ScanFilesTask(val activity: RecoverMedia) :
    AsyncTask<Void?, Void?, Void?>() {
    val rootDir: File
    /**
     * Scans depth-first; an exception ends only this directory's remaining entries, since each
     * nested call catches its own.
     */
    fun scanDirectory(root: File) {
        try {
            for (file in root.listFiles()) {
                if (!activity.isScanning) {
                    break
                }
                if (file.isDirectory) {
                    scanDirectory(file)
                } else {
                    val fileExistPath = file.path
                    // The extension is the text after the last dot, so "IMG.JPG" gives "JPG",
                    // lowercased to "jpg"; a name with no dot yields the whole name.
                    val ext = fileExistPath.substring(fileExistPath.lastIndexOf(".") + 1)
                    if (activity.extensions.contains(ext.lowercase(Locale.getDefault()))) {
                        Log.e("fileExistPath", "doInBackground: ==$fileExistPath")
                        activity.foundPaths.add(fileExistPath)
                    }
                }
            }
        } catch (ignored: Exception) {
        }
    }

    override fun doInBackground(vararg params: Void?): Void? {
        try {
            for (f in rootDir.listFiles()!!) {
                if (f.isDirectory) {
                    scanDirectory(f)
                } else {
                    val fileExistPath = f.path
                    val ext = fileExistPath.substring(fileExistPath.lastIndexOf(".") + 1)
                    if (activity.extensions.contains(ext.lowercase(Locale.getDefault()))) {
                        activity.foundPaths.add(fileExistPath)
                    }
                }
            }
        } catch (ignored: Exception) {
        }
        return null
    }

    protected override fun onPostExecute(aVoid: Void?) {
        super.onPostExecute(aVoid)
        // Assigns the same list object, so later changes to foundPaths are seen through
        // recoveredFiles.
        MediaFileUtils.recoveredFiles = activity.foundPaths

        activity.binding.recyclerView.layoutManager =
            GridLayoutManager(activity.applicationContext, 3)
        var adapter = FileListAdapter(
            activity.applicationContext,
            activity,
            activity.typeName,
            "scannedType"
        )
        activity.binding.recyclerView.adapter= adapter
        // The empty view shows only when no matching path was found.
        activity.binding.emptyView.visibility =
            if (MediaFileUtils.recoveredFiles.size == 0) View.VISIBLE else View.GONE
        if (activity.scanDialog.isShowing()) {
            activity.scanDialog.dismiss()
        }
    }

    override fun onPreExecute() {
        super.onPreExecute()
        activity.isScanning = true
        val typeName = activity.typeName
        activity.scanDialog = Dialog(activity)
        activity.scanDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        activity.scanDialog.setCancelable(false)
        activity.scanDialog.setOnKeyListener(ScanDialogKeyListener(activity))
        activity.scanDialog.setContentView(R.layout.dialog_scanning)
        activity.scanDialog.findViewById<TextView>(R.id.tvScanning).text =
            "Scanning " + typeName + " Please Wait"
        activity.scanDialog.show()
    }

    override fun onProgressUpdate(vararg values: Void?) {
        super.onProgressUpdate(*values)
    }

    init {
        // The scan root is fixed when the task is built, not when it runs.
        rootDir = File(Environment.getExternalStorageDirectory().path)
    }
}
