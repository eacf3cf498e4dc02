/*
 * Makes an ImageView the whole screen and has Glide load the picture named by the "path" extra
 * into it, tied to this activity.
 */
package com.app.photorecovery.ui.activities

import android.os.Bundle
import android.widget.ImageView
import base.BaseActivity
import com.bumptech.glide.Glide

/**
 * Shows the picture at extra path.
 */
class ShowImage : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val imageView = ImageView(this)
        setContentView(imageView)
        Glide.with(this).load(intent.getStringExtra("path")).into(imageView)
    }
}
