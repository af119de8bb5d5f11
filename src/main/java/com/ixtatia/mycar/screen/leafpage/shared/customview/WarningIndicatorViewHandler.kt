/*
 * Shows a warning indicator when the last view flagged as a warning is mostly hidden below the
 * visible scroll area, and scrolls toward it when the indicator is tapped. Each call to
 * displayOrHideWarningIndicator stores the measured offset in currentItemOffset, and the click
 * listener scrolls by that value. setOnScrollChangeListener must be called for the check to repeat
 * on every scroll.
 */
package com.ixtatia.mycar.screen.leafpage.shared.customview

import android.view.View
import android.widget.ScrollView
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.WarnAbleConfig
import com.ixtatia.mycar.screen.shared.customview.WarningIndicatorView

class WarningIndicatorViewHandler(
    private val warningIndicator: WarningIndicatorView?,
    private val scrollView: ScrollView?,
    private val warningItems: () -> List<Pair<WarnAbleConfig?, View>>
) {

    private var currentItemOffset = 0

    init {
        warningIndicator?.setOnClickListener {
            // Scrolls by the offset from the most recent measurement, which moves the warning's
            // bottom up to the scroll view's bottom edge.
            scrollView?.smoothScrollTo(0, scrollView.scrollY + currentItemOffset)
        }
    }

    fun setOnScrollChangeListener() {
        scrollView?.setOnScrollChangeListener { _, _, _, _, _ ->
            displayOrHideWarningIndicator()
        }
    }

    fun displayOrHideWarningIndicator() {
        getWarningView()?.let { warning ->
            currentItemOffset = getWarningIndicatorBottomDelta(warning)
            // Example: a 100px-tall warning whose bottom lies 60px below the viewport is more than
            // half hidden, so the indicator shows; at 40px it hides.
            if (currentItemOffset > warning.height / 2) {
                warningIndicator?.show()
            } else {
                warningIndicator?.hide()
            }
        } ?: warningIndicator?.hide()
    }

    fun hideWarningIndicator() {
        warningIndicator?.hide()
    }

    /**
     * Takes the last matching pair in the list; pairs with a null config never count as warnings.
     */
    private fun getWarningView() =
        warningItems.invoke().findLast { it.first?.isWarning == true }?.second

    // Distance between the bottom of the view and the bottom of the scroll view on screen.
    // In case the scroll view has no height or the layout is not scrollable, the delta is 0.
    private fun getWarningIndicatorBottomDelta(view: View): Int {
        scrollView?.apply {
            val isScrollAvailable = canScrollVertically(-1) || canScrollVertically(1)
            return if (height > 0 && isScrollAvailable) {
                val viewLoc = IntArray(LOCATION_ARRAY_SIZE)
                val scrollViewLoc = IntArray(LOCATION_ARRAY_SIZE)
                view.getLocationOnScreen(viewLoc)
                getLocationOnScreen(scrollViewLoc)
                (viewLoc[1] + view.height) - height - scrollViewLoc[1]
            } else {
                0
            }
        }
        return 0
    }

    companion object {
        const val LOCATION_ARRAY_SIZE = 2
    }
}
