package com.ixtatia.mycar.screen.shared.basedialog

/** What the bottom sheet callback of a leaf page acts on. */
interface BottomSheetLeafPage {

    /** The page was swiped down and out. */
    fun onSwipeToDismissPerformed()

    /** Puts the sheet into a BottomSheetBehavior state (STATE_EXPANDED etc.). */
    fun setBottomSheetBehaviorState(state: Int)
}
