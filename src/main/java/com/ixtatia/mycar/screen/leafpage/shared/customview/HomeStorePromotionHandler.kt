package com.ixtatia.mycar.screen.leafpage.shared.customview

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.core.view.iterator
import androidx.core.widget.NestedScrollView
import com.ixtatia.mbuikit.widgets.snackbar.MBSnackbar
import com.ixtatia.mbuikit.widgets.snackbar.MBSnackbarLayoutType
import com.ixtatia.mbuikit.widgets.snackbar.MBSnackbarPosition
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.hometab.items.servicepromotion.ServicePromotionItem
import com.ixtatia.ris.enterprise.shared.utils.AppPreferences
import com.google.android.material.behavior.SwipeDismissBehavior
import com.google.android.material.snackbar.BaseTransientBottomBar

/**
 * Functionality to handle and promote "Your Store" button.
 */
class HomeStorePromotionHandler(
    private val appPreferences: AppPreferences,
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
     * With LENGTH_INDEFINITE the snackbar stays up until it is dismissed here or swiped away.
     */
    private val promotionView = MBSnackbar
        .make(rootView, R.string.mystar_storeindicator_snackbar_message_text, BaseTransientBottomBar.LENGTH_INDEFINITE)
        .apply {
            setLayoutType(MBSnackbarLayoutType.TwoLines)
            setPosition(MBSnackbarPosition.Bottom)
            // The action marks the store as promoted and scrolls by the offset saved by the most
            // recent updatePromotionView call.
            setAction(R.string.mystar_storeindicator_snackbar_button_title) {
                appPreferences.setStorePromoted(true)
                scrollToPromotedItem(currentWarningItemOffset)
            }

            val behavior = BaseTransientBottomBar.Behavior()
            behavior.setSwipeDirection(SwipeDismissBehavior.SWIPE_DIRECTION_ANY)
            // A swipe in any direction also counts as the store having been promoted.
            behavior.setListener(object : SwipeDismissBehavior.OnDismissListener {
                override fun onDismiss(view: View?) {
                    appPreferences.setStorePromoted(true)
                }

                override fun onDragStateChanged(state: Int) {
                    // Empty on purpose
                }
            })
            setBehavior(behavior)
        }

    /**
     * Bottom delta of the promoted item from the last update. It stays zero until a promoted item
     * is found.
     */
    private var currentWarningItemOffset = 0

    /**
     * This search for the last view in the [itemContainer]'s children which is a [ServicePromotionItem] and contains
     * a promotion, so it can display the promotion badge if necessary. It then decides whether to show or hide the
     * badge based on the position of this view, in relation to the root view.
     */
    fun updatePromotionView() {
        val serviceItemViewChildren = itemContainer.iterator().asSequence().toList()

        val promotedServiceItemView = serviceItemViewChildren
            .findLast { it.tag is ServicePromotionItem && (it.tag as ServicePromotionItem).shouldPromote() }

        if (promotedServiceItemView != null) {
            val promotedServiceItemBottomDelta = promotedServiceItemView.getPromotionViewBottomDelta()

            // If the bottom of the warning item is below the snackbar, we can show the snackbar.
            // If not, we have to hide it.
            if (promotedServiceItemBottomDelta > warningIndicatorOffset) {
                if (promotionView.isShown.not()) {
                    promotionView.show()
                }
            } else {
                // Mark the store as promoted only if the snackbar is currently shown and the bottom of the
                // promoted item is still below the root view.
                if (promotionView.isShown && promotedServiceItemBottomDelta > 0) {
                    appPreferences.setStorePromoted(true)
                }

                hidePromotionView()
            }

            currentWarningItemOffset = promotedServiceItemBottomDelta
        } else {
            hidePromotionView()
        }
    }

    private fun hidePromotionView() {
        if (promotionView.isShown) {
            promotionView.dismiss()
        }
    }

    private fun View.getPromotionViewBottomDelta(): Int {
        val rootLocationY = IntArray(2)
        val viewLocationX = IntArray(2)
        getLocationOnScreen(viewLocationX)
        rootView.getLocationOnScreen(rootLocationY)
        // Pixels by which this view's bottom lies below the root's bottom edge; negative means
        // above it. E.g. view top 1500, height 200, root top 100, root height 1400: 1500 + 200 -
        // 1400 - 100 = 200.
        return viewLocationX[1] + height - rootView.height - rootLocationY[1]
    }

    private fun scrollToPromotedItem(offsetPx: Int) {
        var lastScrollTime: Long = System.currentTimeMillis()
        var scrolledDistance = 0
        // The scroll goes past the item's bottom by the margin as well.
        val distanceToScroll = offsetPx + defaultMargin

        val animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = ANIMATION_LENGTH
            addUpdateListener {
                // The step follows elapsed wall time, not the animated value. E.g. 16 ms of 100 ms
                // over 500 px gives 80 px. toInt drops fractions, and onAnimationEnd adds back the
                // remainder.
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
