// Stand-in for Material's end icon delegate: what a click on a text field's end icon does.
package textfield

fun interface IconDelegate {
    fun onIconClicked()
}
