// Stand-in for Material's clear-text end icon delegate: the icon shows only while the attached field has text.
package textfield

import android.view.View
import android.widget.EditText

class ClearTextDelegate(@JvmField val editText: EditText?, private val icon: View) {
    fun refreshIcon() {
        icon.visibility = if (editText?.text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
