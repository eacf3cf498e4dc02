// Stand-in for Material's password-toggle end icon delegate: the icon is checked while the field shows plain text.
package textfield

import android.text.method.PasswordTransformationMethod
import android.widget.Checkable
import android.widget.EditText

class PasswordToggleDelegate(@JvmField val textField: EditText?, private val icon: Checkable) {
    fun refreshIcon() {
        icon.isChecked = textField != null && textField.transformationMethod !is PasswordTransformationMethod
    }
}
