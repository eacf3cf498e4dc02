// Stand-in for Material's date picker screen: handleClick() is its header toggle, switching between the
// calendar and text input.
package com.google.android.material.datepicker

class DatePickerScreen {
    var textInputMode = false
        private set

    fun handleClick() {
        textInputMode = !textInputMode
    }
}
