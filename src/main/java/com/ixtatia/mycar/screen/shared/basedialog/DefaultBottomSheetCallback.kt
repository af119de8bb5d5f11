package com.ixtatia.mycar.screen.shared.basedialog

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Keeps a leaf page's sheet expanded while it may not be swiped to close, and reports a page
 * swiped out (hidden) as dismissed.
 */
class DefaultBottomSheetCallback(
    private val bottomSheetLeafPage: BottomSheetLeafPage,
    private val swipeToDismissManager: SwipeToDismissManager,
) : BottomSheetBehavior.BottomSheetCallback() {

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        when (newState) {
            BottomSheetBehavior.STATE_DRAGGING ->
                if (!swipeToDismissManager.canDragSwipeToClose) {
                    bottomSheetLeafPage.setBottomSheetBehaviorState(BottomSheetBehavior.STATE_EXPANDED)
                }
            BottomSheetBehavior.STATE_HIDDEN -> bottomSheetLeafPage.onSwipeToDismissPerformed()
            else -> Unit
        }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit
}
