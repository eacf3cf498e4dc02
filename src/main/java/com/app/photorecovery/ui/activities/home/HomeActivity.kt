/*
 * Home screen whose buttons are built in code and appended to the homeButtons layout, each
 * starting one fixed Intent. The four recover screens get a "typeSearch" extra. RecoverMedia and
 * ShowSavedMedia each get five buttons, one per name in types, through "typeName" and "mediaType".
 * Back is given to a BackCallback of kind 1 registered with this activity.
 */
package com.app.photorecovery.ui.activities.home

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import androidx.fragment.app.BackCallback
import base.BaseActivity
import com.app.photorecovery.ui.activities.RecoverMedia
import com.app.photorecovery.ui.activities.ShowSavedMedia
import com.app.photorecovery.ui.activities.recover.RecoverAudiosActivity
import com.app.photorecovery.ui.activities.recover.RecoverDocsActivity
import com.app.photorecovery.ui.activities.recover.RecoverImagesActivity
import com.app.photorecovery.ui.activities.recover.RecoverVideosActivity
import restore.deleted.photos.videos.photorecovery.filerecovery.videorecovery.datarecovery.allrecovery.recoverdeleteddata.R

/**
 * Opens each recover screen, the scan of each type and the recovered files of each type; back
 * shows the exit sheet.
 */
class HomeActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)
        val buttons = findViewById<LinearLayout>(R.id.homeButtons)
        // The intent is built once when the button is added and started again on every tap.
        fun add(label: String, intent: Intent) = buttons.addView(Button(this).apply {
            text = label
            setOnClickListener { startActivity(intent) }
        })
        add("Recover Images", Intent(this, RecoverImagesActivity::class.java).putExtra("typeSearch", "Images"))
        add("Recover Videos", Intent(this, RecoverVideosActivity::class.java).putExtra("typeSearch", "Videos"))
        add("Recover Audios", Intent(this, RecoverAudiosActivity::class.java).putExtra("typeSearch", "Audios"))
        add("Recover Documents", Intent(this, RecoverDocsActivity::class.java).putExtra("typeSearch", "Documents"))
        // Shared by the scan and recovered buttons; "Apps" gets a scan and a recovered button but
        // no recover screen.
        val types = listOf("Images", "Videos", "Audios", "Documents", "Apps")
        for (type in types) add("Scan $type", Intent(this, RecoverMedia::class.java).putExtra("typeName", type))
        for (type in types) {
            add("Recovered $type", Intent(this, ShowSavedMedia::class.java).putExtra("mediaType", type))
        }
        // Registered during onCreate with this activity as owner, so it follows this activity's
        // lifecycle.
        onBackPressedDispatcher.addCallback(this, BackCallback(1, this))
    }
}
