package com.ixtatia.mycar.screen.leafpage.shared.customview

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.core.view.iterator
import androidx.core.widget.NestedScrollView
import com.ixtatia.mycar.screen.hometab.shared.WarnableHomeItem
import com.ixtatia.mycar.screen.shared.customview.WarningIndicatorView

/**
 * Functionality to handle and promote "Warning Indicator" button on the homePage.
 */
class HomeWarningIndicatorHandler(
    private val warningIndicator: WarningIndicatorView,
    private val itemContainer: ViewGroup,
    private val rootView: ViewGroup,
    private val scrollContainer: NestedScrollView,
    private val warningIndicatorOffset: Int,
    private val defaultMargin: Int,
) {
    companion object {
        private const val ANIMATION_LENGTH = 100L // in ms
    }

    /**
     * A click scrolls by the offset saved by the latest updateWarningIndicator call. It is zero
     * before the first call, since the offset is read only when clicked.
     */
    init {
        warningIndicator.setOnClickListener { scrollToWarnings(currentWarningItemOffset) }
    }

    private var currentWarningItemOffset = 0

    /**
     * This search for the last view in the [itemContainer]'s children which is a [WarnableHomeItem] with a warning,
     * so it can display the warning indicator if necessary. It then decides whether to show or hide the
     * indicator based on the position of this view, in relation to the root view.
     */
    fun updateWarningIndicator() {
        val serviceItemViewChildren = itemContainer.iterator().asSequence().toList()

        val warningItemView = serviceItemViewChildren
            .findLast { it.tag is WarnableHomeItem && (it.tag as WarnableHomeItem).hasWarning() }

        if (warningItemView != null) {
            val warningItemBottomDelta = warningItemView.getWarningIndicatorBottomDelta()

            // If the bottom of the warning item is below the warningIndicator, we can show the warningIndicator.
            // If not, we have to hide it.
            if (warningItemBottomDelta > warningIndicatorOffset) {
                warningIndicator.show()
            } else {
                hideWarningIndicator()
            }

            // This is kept even when the indicator is hidden, so a later click uses the latest
            // position.
            currentWarningItemOffset = warningItemBottomDelta
        } else {
            hideWarningIndicator()
        }
    }

    fun hideWarningIndicator() {
        warningIndicator.hide()
    }

    private fun View.getWarningIndicatorBottomDelta(): Int {
        val rootLocationY = IntArray(2)
        val viewLocationX = IntArray(2)
        getLocationOnScreen(viewLocationX)
        rootView.getLocationOnScreen(rootLocationY)
        // Pixels by which this view's bottom lies below the root's bottom edge; zero or negative
        // means it is already above it.
        return viewLocationX[1] + height - rootView.height - rootLocationY[1]
    }

    private fun scrollToWarnings(offsetPx: Int) {
        var lastScrollTime: Long = System.currentTimeMillis()
        var scrolledDistance = 0
        // The total travel includes the margin beyond the item's bottom.
        val distanceToScroll = offsetPx + defaultMargin

        val animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = ANIMATION_LENGTH
            addUpdateListener {
                // Each frame scrolls in proportion to the milliseconds since the previous frame.
                // E.g. 20 ms of 100 ms over 300 px gives 60 px.
                val scrollDistance = (((System.currentTimeMillis() - lastScrollTime).toFloat() / ANIMATION_LENGTH) * distanceToScroll).toInt()
                scrollContainer.scrollBy(0, scrollDistance)
                lastScrollTime = System.currentTimeMillis()
                scrolledDistance += scrollDistance
            }
            interpolator = DecelerateInterpolator()
        }
        animator.start()
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator?) {
                // Empty on purpose
            }

            override fun onAnimationEnd(animation: Animator?) {
                // Fix final scroll value because some milliseconds get lost in between
                scrollContainer.scrollBy(0, (distanceToScroll - scrolledDistance))
            }

            override fun onAnimationCancel(animation: Animator?) {
                // Empty on purpose
            }

            override fun onAnimationRepeat(animation: Animator?) {
                // Empty on purpose
            }
        })
    }
}
