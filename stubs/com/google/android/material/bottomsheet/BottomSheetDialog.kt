// Stand-in for Material's BottomSheetDialog: a dialog at the bottom of the window, with its cancelable
// flags, edge-to-edge flag, sheet callback and behaviour (which holds the sheet's state).
package com.google.android.material.bottomsheet

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import app.dialogs.AppDialog

class BottomSheetDialog(context: Context, theme: Int) : AppDialog(context, theme) {
    @JvmField var cancelable = false
    @JvmField var canceledOnTouchOutside = false
    @JvmField var edgeToEdgeEnabled = false
    @JvmField var bottomSheetCallback: BottomSheetCallback? = null
    val behavior = Behavior()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCancelable(cancelable)
        setCanceledOnTouchOutside(canceledOnTouchOutside)
        window?.setGravity(Gravity.BOTTOM)
    }

    class Behavior {
        var state = 0
    }
}
