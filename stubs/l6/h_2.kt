// Stand-in for Material's BottomSheetDialog: a dialog at the bottom of the window. t and u are its
// cancelable flags, x edge-to-edge, z its sheet callback, f() its behaviour (h sets the state).
package l6

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import app.dialogs.AppDialog

class h_2(context: Context, theme: Int) : AppDialog(context, theme) {
    @JvmField var t = false
    @JvmField var u = false
    @JvmField var x = false
    @JvmField var z: f_2? = null
    private val behavior = Behavior()

    fun f() = behavior

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCancelable(t)
        setCanceledOnTouchOutside(u)
        window?.setGravity(Gravity.BOTTOM)
    }

    class Behavior {
        var state = 0
        fun h(state: Int) {
            this.state = state
        }
    }
}
