/*
 * Shows or hides a floating warning indicator based on where the first StatusItem-tagged child of
 * the container sits, provided that item has a warning. The indicator shows when enough of that
 * item lies below the bottom of the coordinator root. updateWarningIndicator stores the measured
 * distance in currentWarningItemOffset. The click listener set in init reads that distance and
 * animates the app bar scroll through its AppBarLayout.Behavior.
 */
package com.ixtatia.mycar.screen.hometab

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.iterator

import com.ixtatia.mycar.screen.hometab.items.status.StatusItem
import com.ixtatia.mycar.screen.shared.customview.WarningIndicatorView
import com.google.android.material.appbar.AppBarLayout

class HomeWarningIndicatorHandler(
    private val warningIndicator: WarningIndicatorView,
    private val itemContainer: ViewGroup,
    private val rootView: CoordinatorLayout,
    private val appBarLayout: AppBarLayout,
    private val warningIndicatorOffset: Int,
    private val defaultMargin: Int
) {

    private var currentWarningItemOffset = 0

    init {
        warningIndicator.setOnClickListener {
            scrollToWarnings(currentWarningItemOffset)
        }
    }

    @SuppressLint("RestrictedApi")
    fun updateWarningIndicator() {

        // Only the first child tagged with a StatusItem is checked, and the method returns after
        // it whether or not it has a warning. If no child has such a tag, the indicator is hidden
        // and the stored offset is reset to 0.
        for (view in itemContainer) {
            if ((view.tag as? StatusItem) != null) {
                if ((view.tag as? StatusItem)?.homeStatusList?.value?.any { it.isWarning } == true) {

                    var warningItemView = view

                    val bottomPos = getWarningIndicatorBottomDelta(warningItemView)

                    // The indicator shows only when more than warningIndicatorOffset pixels of the
                    // item lie below the root.
                    if (bottomPos > warningIndicatorOffset) {
                        warningIndicator.show()
                    } else {
                        warningIndicator.hide()
                    }

                    currentWarningItemOffset = bottomPos

                } else {
                    warningIndicator.hide()
                }

                return
            }
        }

        warningIndicator.hide()
        currentWarningItemOffset = 0
    }

    private fun getWarningIndicatorBottomDelta(view: View): Int {
        val itemCoord = IntArray(2)
        val rootViewCoord = IntArray(2)

        view.getLocationOnScreen(itemCoord)
        rootView.getLocationOnScreen(rootViewCoord)

        // Gives the item's bottom edge minus the root's bottom edge, both in screen coordinates.
        // For example, item top 1500, height 300, root top 100, height 1600 gives
        // 1500+300-1600-100 = 100. A positive result is the number of pixels hidden below the
        // root.
        return itemCoord[1] + view.height - rootView.height - rootViewCoord[1]
    }

    private fun scrollToWarnings(offsetPx: Int) {
        // If the app bar has no AppBarLayout.Behavior, the click does nothing.
        val behavior =
            (appBarLayout.layoutParams as? CoordinatorLayout.LayoutParams)?.behavior as? AppBarLayout.Behavior
                ?: return

        var pref = System.currentTimeMillis()
        var offsetDone = 0
        // The scroll target is the hidden distance plus defaultMargin, so the item ends up with a
        // margin above the root's bottom.
        val offset = offsetPx + defaultMargin

        val animator = ValueAnimator.ofFloat(0f, 1f)
        animator.duration = 100
        animator.addUpdateListener {
            val now = System.currentTimeMillis()
            val timeDelta = now - pref
            pref = now
            val animTime = 100

            // Each frame scrolls by elapsed wall-clock milliseconds divided by 100, times the
            // total. For an offset of 500 and a frame 16 ms after the last one, that is 0.16 × 500
            // = 80 px. The animated fraction is never read, so the interpolator does not shape
            // these steps.
            val currentOffset = timeDelta.toFloat() / animTime * offset

            val dy = currentOffset.toInt()


            behavior.onNestedPreScroll(rootView, appBarLayout, itemContainer, 0, dy, intArrayOf(0, 0), 0)

            // This running total is used at the end to work out how much of the target is still
            // left.
            offsetDone += dy

        }
        animator.interpolator = DecelerateInterpolator()
        animator.start()

        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(animator: Animator) {
                // Scrolls the remainder so the total equals offset despite int truncation and
                // frame timing. For example, if the frames scrolled 490 of 500, this scrolls 10.
                // If the frames overshot, the remainder is negative and the scroll goes back.
                behavior.onNestedPreScroll(
                    rootView,
                    appBarLayout,
                    itemContainer,
                    0,
                    offset - offsetDone,
                    intArrayOf(0, 0),
                    0
                )
            }

            override fun onAnimationRepeat(animator: Animator) {

            }

            override fun onAnimationCancel(animator: Animator) {

            }

            override fun onAnimationStart(animator: Animator) {

            }
        })
    }
}
