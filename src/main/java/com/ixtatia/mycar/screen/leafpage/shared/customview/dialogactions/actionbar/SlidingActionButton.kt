/*
 * A horizontally draggable button that slides across its parent to pick one of several action
 * items. Touch events on the primary button drive it: a move past a distance threshold switches to
 * DRAGGING, the view then follows the finger within the parent's bounds, and on release the
 * callback picks the item under the button's center, which is animated to, rebound and reported
 * back. bind stores the selected item and item list, then reapplies the current state. setState
 * sets visibility, enablement and alpha of the child views for each State and shows or hides the
 * items' own views. Touch handling starts only after enableTouch, and callbacks fire only after
 * registerCallback.
 */
package com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar

import android.annotation.SuppressLint
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.animation.doOnEnd
import com.ixtatia.mycar.core.ui.contract.R
import com.ixtatia.mycar.core.ui.contract.databinding.SlideButtonBinding
import com.ixtatia.mycar.screen.shared.binding.setVisibleOrInvisible
import com.ixtatia.ris.enterprise.shared.ui.setTextResource
import com.ixtatia.ris.enterprise.shared.ui.setTintedDrawable
import kotlin.math.sqrt

class SlidingActionButton @JvmOverloads public constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr), ActionBarButton {

    /**
     * Raw screen X of the last ACTION_DOWN, kept to measure the total drag distance against
     * MOVE_DISTANCE_THRESHOLD.
     */
    private var startMoveX = -1f
    /**
     * Raw X of the previous touch event; each move shifts the view by the difference and then
     * updates it, so movement is applied incrementally.
     */
    private var startShiftX = 0f
    private val slideButtonBinding = SlideButtonBinding.inflate(LayoutInflater.from(context), this)
    private var actionButtonItem: ActionButtonItem? = null
    /**
     * Set by bind when the new item's config differs from the old one, so the next setState redoes
     * its work even if the state is unchanged.
     */
    private var selectedActionButtonChanged = false
    private var state = State.UNKNOWN
    private var items: List<ActionButtonItem> = listOf()

    private var slideActionButtonCallback : ActionBarButton.ActionButtonCallback? = null


    @SuppressLint("ClickableViewAccessibility")
    private val touchListener: OnTouchListener = OnTouchListener { view, event ->
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                startMoveX = event.rawX
                startShiftX = event.rawX
                true
            }
            MotionEvent.ACTION_MOVE -> {
                // Squaring and taking the root gives the absolute distance: a down at 100 and a
                // move to 130 give 30, which is over 25, so dragging starts.
                val moveDistance = startMoveX - event.rawX
                if (sqrt(moveDistance * moveDistance) > MOVE_DISTANCE_THRESHOLD) {
                    setState(State.DRAGGING)
                }
                // Moving back within the threshold does not leave DRAGGING; only a later setState
                // changes it.
                if (state == State.DRAGGING) {
                    onSlideButtonMove(event)
                }
                true
            }
            MotionEvent.ACTION_UP -> {
                if (state == State.DRAGGING) {
                    onMoveReleased()
                } else {
                    actionButtonItem?.let { slideActionButtonCallback?.handleSliderClickWiggleEffect(it) }
                }
                view.performClick()
                true
            }
            else -> false
        }
    }

    override fun enableTouch() {
        slideButtonBinding.sliderPrimaryButton.setOnTouchListener(touchListener)
    }

    override fun disableTouch() {
        slideButtonBinding.sliderPrimaryButton.setOnTouchListener(null)
    }

    private fun onSlideButtonMove(event: MotionEvent) {
        // Example: with x at 50 and the finger going from raw 200 to 180, x becomes 50 - 20 = 30.
        x -= startShiftX - event.rawX
        // Clamping keeps the whole button inside the parent's width, with the parent cast to View.
        if (x < 0) {
            x = 0f
        } else if (x + width > (parent as View).width) {
            x = (parent as View).width.toFloat() - width
        }
        startShiftX = event.rawX
    }

    private fun onMoveReleased() {
        startShiftX = 0f
        // The target is looked up by the button's horizontal center; a null result leaves the
        // button where the drag ended.
        slideActionButtonCallback?.findTarget(x + width / 2f)?.let {
            it.view?.let { view -> animateToXPosition(view.x, it) }
            // Rebinding records the target as selected and reapplies the current state to the item
            // views.
            bind(it, items)
            slideActionButtonCallback?.setAndNotifySelectedStateChange(it)
        }
    }

    /**
     * Animates x over 200 ms with ease in and out; when a target is passed, its wiggle effect runs
     * at the end.
     */
    private fun animateToXPosition(toX: Float, target: ActionButtonItem? = null) {
        ValueAnimator.ofFloat(x, toX).apply {
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener { x = (animatedValue as Float) }
            doOnEnd { target?.let { slideActionButtonCallback?.handleSliderClickWiggleEffect(it) } }
            duration = 200
            start()
        }
    }

    override fun setState(state: State): Boolean {
        // Returns false without touching any view when the state is the same and the selection has
        // not changed; otherwise applies it and returns true.
        if (state == this.state && !selectedActionButtonChanged) return false
        this.state = state
        selectedActionButtonChanged = false
        when (state) {
            // DISABLED and UNKNOWN hide the content group and the selected item's view and disable
            // the button.
            State.DISABLED, State.UNKNOWN -> {
                slideButtonBinding.primaryButtonViewGroup.visibility = GONE
                slideButtonBinding.slideButtonProgress.visibility = GONE
                slideButtonBinding.slideButtonText.visibility = GONE
                slideButtonBinding.sliderPrimaryButton.isEnabled = false
                applyAlpha(DISABLED_ALPHA)
                actionButtonItem?.view?.setVisibleOrInvisible(false)
            }
            State.BLOCKING -> {
                slideButtonBinding.primaryButtonViewGroup.visibility = VISIBLE
                slideButtonBinding.slideButtonProgress.visibility = GONE
                slideButtonBinding.slideButtonText.visibility = VISIBLE
                slideButtonBinding.sliderPrimaryButton.isEnabled = false
                applyAlpha(DISABLED_ALPHA)
                actionButtonItem?.view?.setVisibleOrInvisible(false)
                // In every state but DISABLED and UNKNOWN, all items except the selected one are
                // made visible.
                items.filter { it != actionButtonItem }.forEach { it.view?.setVisibleOrInvisible(true) }
            }
            State.LOADING -> {
                slideButtonBinding.primaryButtonViewGroup.visibility = VISIBLE
                slideButtonBinding.slideButtonProgress.visibility = VISIBLE
                slideButtonBinding.slideButtonText.visibility = GONE
                slideButtonBinding.sliderPrimaryButton.isEnabled = false
                applyAlpha(DISABLED_ALPHA)
                actionButtonItem?.view?.setVisibleOrInvisible(false)
                items.filter { it != actionButtonItem }.forEach { it.view?.setVisibleOrInvisible(true) }
            }
            State.ENABLED -> {
                slideButtonBinding.primaryButtonViewGroup.visibility = VISIBLE
                slideButtonBinding.slideButtonProgress.visibility = GONE
                slideButtonBinding.slideButtonText.visibility = VISIBLE
                slideButtonBinding.sliderPrimaryButton.isEnabled = true
                applyAlpha(ENABLED_ALPHA)
                actionButtonItem?.view?.setVisibleOrInvisible(true)
                items.filter { it != actionButtonItem }.forEach { it.view?.setVisibleOrInvisible(true) }
            }
            State.DRAGGING -> {
                slideButtonBinding.primaryButtonViewGroup.visibility = VISIBLE
                slideButtonBinding.slideButtonProgress.visibility = GONE
                slideButtonBinding.slideButtonText.visibility = GONE
                slideButtonBinding.sliderPrimaryButton.isEnabled = true
                applyAlpha(ENABLED_ALPHA)
                actionButtonItem?.view?.setVisibleOrInvisible(true)
                items.filter { it != actionButtonItem }.forEach { it.view?.setVisibleOrInvisible(true) }
            }
        }
        return true
    }

    override fun applyLayoutParamsToPrimaryButton(primaryButtonLayoutParams: FrameLayout.LayoutParams) {
        slideButtonBinding.sliderPrimaryButton.layoutParams = primaryButtonLayoutParams
    }

    /**
     * Only the text and the primary button take the alpha; the icon keeps its own.
     */
    private fun applyAlpha(alpha: Float) {
        slideButtonBinding.slideButtonText.alpha = alpha
        slideButtonBinding.sliderPrimaryButton.alpha = alpha

    }


    override fun bind(selectedActionButton: ActionButtonItem, actionButtonItems: List<ActionButtonItem>) {
        // Compared by actionButtonConfig; on the first bind the previous item is null, so this is
        // true.
        selectedActionButtonChanged = (actionButtonItem?.actionButtonConfig == selectedActionButton.actionButtonConfig).not()
        actionButtonItem = selectedActionButton
        items = actionButtonItems
        slideButtonBinding.slideButtonText.setTextResource(selectedActionButton.actionButtonConfig.textResId)
        slideButtonBinding.icon.setTintedDrawable(selectedActionButton.actionButtonConfig.leftImgResId, R.color.action_bar_text_selected_color)
        // Reapplies the current state so visibility follows the new item; the changed flag lets it
        // run even when the state is unchanged.
        setState(state)
        // Slides the button to the selected item's view position without a wiggle.
        actionButtonItem?.view?.let { animateToXPosition(it.x) }
    }

    override fun registerCallback(callback: ActionBarButton.ActionButtonCallback) {
        slideActionButtonCallback = callback
    }

    override fun clearViews() {
        // Clearing means switching to DISABLED, which hides the content and disables touch on the
        // button.
        setState(State.DISABLED)
    }

    companion object {
        /**
         * Compared against raw touch coordinates, which are in pixels.
         */
        const val MOVE_DISTANCE_THRESHOLD = 25f
        private const val ENABLED_ALPHA = 1f
        private const val DISABLED_ALPHA = 0.8f
    }
}
