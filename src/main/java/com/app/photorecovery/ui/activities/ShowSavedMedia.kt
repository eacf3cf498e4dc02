/*
 * Recovered-files screen: reads the type from the "mediaType" extra, titles itself "Saved <type>"
 * and looks up that type's extensions. It then starts a fresh shared result list and runs
 * FileScanTask with this activity.
 */
package com.app.photorecovery.ui.activities

import android.os.Bundle
import app.scan.FileScanTask
import base.BaseActivity
import databinding.RecoverBinding
import filehelpers.MediaFileUtils

/**
 * Lists the files restored for one type (extra mediaType), from MediaRecovery/<type>/.
 */
class ShowSavedMedia : BaseActivity() {
    lateinit var binding: RecoverBinding
    var mediaType = "Images"
    var isScanning = false
    var fileExtensions = ArrayList<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = RecoverBinding.inflate(layoutInflater)
        setContentView(binding.root)
        mediaType = intent.getStringExtra("mediaType") ?: mediaType
        binding.titleView.text = "Saved $mediaType"
        // Same path as the system back key, registered callbacks included.
        binding.actionButton.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        fileExtensions = MediaFileUtils.extensionsFor(mediaType)
        // A new list before the scan, so earlier results are dropped.
        MediaFileUtils.recoveredFiles = ArrayList()
        FileScanTask(this).execute()
    }
}
