/*
 * Makes a VideoView the whole screen and starts playing the file named by the "path" extra as soon
 * as the screen is created.
 */
package com.app.photorecovery.ui.activities

import android.os.Bundle
import android.widget.VideoView
import base.BaseActivity

/**
 * Plays the video at extra path.
 */
class PlayVideo : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val videoView = VideoView(this)
        setContentView(videoView)
        videoView.setVideoPath(intent.getStringExtra("path"))
        videoView.start()
    }
}
