// Stand-in for Material's bottom-sheet state callback of a BottomSheetDialog.
package com.google.android.material.bottomsheet

class BottomSheetCallback(@JvmField val dialog: BottomSheetDialog)
