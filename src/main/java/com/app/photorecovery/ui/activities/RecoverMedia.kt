/*
 * Scan screen: takes the file type from the "typeName" extra, shows it as the title, looks up that
 * type's extensions and starts ScanFilesTask with this activity.
 */
package com.app.photorecovery.ui.activities

import android.app.Dialog
import android.os.Bundle
import app.scan.ScanFilesTask
import base.BaseActivity
import databinding.RecoverMediaBinding
import filehelpers.MediaFileUtils

/**
 * Scans external storage for the files of one type (extra typeName) and lists them in a grid.
 */
class RecoverMedia : BaseActivity() {
    lateinit var binding: RecoverMediaBinding
    lateinit var scanDialog: Dialog
    var typeName = "Apps"
    var extensions = ArrayList<String>()
    val foundPaths = ArrayList<String>()
    var isScanning = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = RecoverMediaBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A missing extra keeps "Apps".
        typeName = intent.getStringExtra("typeName") ?: typeName
        title = typeName
        extensions = MediaFileUtils.extensionsFor(typeName)
        // Started last, once typeName and extensions are set on the activity it is given.
        ScanFilesTask(this).execute()
    }
}
