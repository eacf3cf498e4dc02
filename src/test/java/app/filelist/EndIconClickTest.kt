/*
 * Robolectric tests of ActionClickListener, whose kind picks the action behind a click. Kind 11
 * toggles a field's password masking through PasswordToggleDelegate. Kind 9 clears a field through
 * ClearTextDelegate. Kind 8 switches a DatePickerScreen to text input. The CheckBox is the icon
 * whose check state and visibility are read.
 */
package app.filelist

import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import com.google.android.material.datepicker.DatePickerScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import textfield.ClearTextDelegate
import textfield.PasswordToggleDelegate

@RunWith(RobolectricTestRunner::class)
class EndIconClickTest {
    private val context = RuntimeEnvironment.getApplication()
    private val icon = CheckBox(context)

    /**
     * Text "secret" with the cursor after three characters, masked on request.
     */
    private fun field(masked: Boolean) = EditText(context).apply {
        setText("secret")
        if (masked) transformationMethod = PasswordTransformationMethod.getInstance()
        setSelection(3)
    }

    @Test fun kind11ShowsAMaskedFieldAndKeepsTheCursor() {
        val field = field(masked = true)
        ActionClickListener(11, PasswordToggleDelegate(field, icon)).onClick(icon)
        assertNull(field.transformationMethod)
        // Unmasking keeps the cursor where it was.
        assertEquals(3, field.selectionEnd)
        // The icon's check follows the shown state: checked when the text is visible.
        assertTrue(icon.isChecked)
    }

    @Test fun kind11MasksAPlainField() {
        val field = field(masked = false)
        // Starts checked so the uncheck can be seen.
        icon.isChecked = true
        ActionClickListener(11, PasswordToggleDelegate(field, icon)).onClick(icon)
        assertTrue(field.transformationMethod is PasswordTransformationMethod)
        assertFalse(icon.isChecked)
    }

    @Test fun kind9ClearsTheFieldAndHidesItsIcon() {
        val field = field(masked = false)
        ActionClickListener(9, ClearTextDelegate(field, icon)).onClick(icon)
        assertEquals("", field.text.toString())
        assertEquals(View.GONE, icon.visibility)
    }

    @Test fun kind9WithoutAFieldDoesNothing() {
        // With a null field the click changes nothing and the icon stays visible.
        ActionClickListener(9, ClearTextDelegate(null, icon)).onClick(icon)
        assertEquals(View.VISIBLE, icon.visibility)
    }

    @Test fun kind8TogglesThePicker() {
        val picker = DatePickerScreen()
        ActionClickListener(8, picker).onClick(icon)
        // A fresh picker ends in text input mode after one click.
        assertTrue(picker.textInputMode)
    }
}
