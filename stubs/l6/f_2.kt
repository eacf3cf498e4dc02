// Stand-in for Material's bottom-sheet state callback of a BottomSheetDialog.
package l6

class f_2(@JvmField val dialog: h_2)
