/*
 * Shows two side-by-side tap buttons, one for each of the first two bound action items, and
 * restyles both as the action bar's state changes. bind pairs the items at index 0 and 1 with the
 * left and right SingleTapActionButton views, sets their text and left icon, then reapplies the
 * current state. enableTouch and disableTouch attach or remove click listeners that pass the
 * tapped item to the registered callback. setState sends each State to styling helpers that set
 * progress visibility, text visibility and the enabled flag on each button.
 */
package com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.ixtatia.mbmobilesdk.utils.ifNotNull
import com.ixtatia.mycar.core.ui.contract.R
import com.ixtatia.mycar.core.ui.contract.databinding.DoubleTapButtonsBinding
import com.ixtatia.ris.enterprise.shared.ui.setTextResource

class DoubleTapActionButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), ActionBarButton {

    /**
     * These fixed indexes choose which list entries feed the left and right buttons, so any items
     * past index 1 are ignored.
     */
    companion object {
        const val BUTTON_LEFT_INDEX = 0
        const val BUTTON_RIGHT_INDEX = 1
    }

    /**
     * Passing this view as the parent attaches the inflated button views directly under this
     * LinearLayout.
     */
    private val doubleTapButtons: DoubleTapButtonsBinding =
        DoubleTapButtonsBinding.inflate(LayoutInflater.from(context), this)

    /**
     * This is set by registerCallback and stays null until then, so the safe call drops any tap
     * that happens before registration.
     */
    private var slideActionButtonCallback: ActionBarButton.ActionButtonCallback? = null

    /**
     * Each pair joins the item at a fixed index with its button view. The item half is null when
     * the list is too short, and both pairs are replaced on every bind.
     */
    private var actionButtonLeftPair: Pair<ActionButtonItem?, SingleTapActionButton?>? = null
    private var actionButtonRightPair: Pair<ActionButtonItem?, SingleTapActionButton?>? = null

    /**
     * In LOADING this is compared with the left item to decide which button shows progress.
     */
    private var selectedActionButtonItem: ActionButtonItem? = null

    /**
     * This starts as UNKNOWN, so the first setState with any other value restyles the buttons.
     * UNKNOWN itself falls into the disabled branch.
     */
    private var state: State = State.UNKNOWN

    init {
        orientation = HORIZONTAL
    }

    override fun bind(
        selectedActionButton: ActionButtonItem,
        actionButtonItems: List<ActionButtonItem>
    ) {
        setMarginsToSlidingButtons()
        selectedActionButtonItem = selectedActionButton

        // getOrNull keeps a short list from throwing. For example, a one-item list binds only the
        // left item, and the right pair becomes (null, buttonRight).
        actionButtonLeftPair =
            actionButtonItems.getOrNull(BUTTON_LEFT_INDEX) to doubleTapButtons.buttonLeft
        actionButtonRightPair =
            actionButtonItems.getOrNull(BUTTON_RIGHT_INDEX) to doubleTapButtons.buttonRight

        ifNotNull(
            actionButtonRightPair?.first,
            actionButtonRightPair?.second
        ) { actionButtonItem, singleTapActionButton ->
            singleTapActionButton.slideButtonBinding.slideButtonText.setTextResource(
                actionButtonItem.actionButtonConfig.textResId
            )
            // Passing 0 for a missing icon and for the other three sides clears any drawable left
            // over from an earlier bind.
            singleTapActionButton.slideButtonBinding.slideButtonText.setCompoundDrawablesWithIntrinsicBounds(
                actionButtonItem.actionButtonConfig.leftImgResId ?: 0, 0, 0, 0
            )
        }
        ifNotNull(
            actionButtonLeftPair?.first,
            actionButtonLeftPair?.second
        ) { actionButtonItem, singleTapActionButton ->
            singleTapActionButton.slideButtonBinding.slideButtonText.setTextResource(
                actionButtonItem.actionButtonConfig.textResId
            )
            singleTapActionButton.slideButtonBinding.slideButtonText.setCompoundDrawablesWithIntrinsicBounds(
                actionButtonItem.actionButtonConfig.leftImgResId ?: 0, 0, 0, 0
            )
        }
        // setState returns false without touching any view when given the state already held, so
        // the stored state is cleared first and the buttons are restyled for the newly bound items.
        val currentState = state
        state = State.UNKNOWN
        setState(currentState)
        // Listeners are re-wired here only when the restored state is ENABLED. In any other state
        // the buttons keep whatever listeners they already had.
        if (state == State.ENABLED) enableTouch()
    }

    override fun clearViews() {
        // This changes only the styling. Click listeners stay attached until disableTouch runs.
        setState(State.DISABLED)
    }

    override fun registerCallback(callback: ActionBarButton.ActionButtonCallback) {
        slideActionButtonCallback = callback
    }

    override fun applyLayoutParamsToPrimaryButton(primaryButtonLayoutParams: FrameLayout.LayoutParams) {
        // Nothing to modify here
    }

    /**
     * Each listener captures the item bound at the time of the call, so call this again after
     * binding new items. setOnClickListener replaces any earlier listener.
     */
    override fun enableTouch() {
        ifNotNull(
            actionButtonRightPair?.first,
            actionButtonRightPair?.second
        ) { actionButtonItem, singleTapActionButton ->
            singleTapActionButton.slideButtonBinding.sliderPrimaryButton.setOnClickListener {
                slideActionButtonCallback?.setAndNotifySelectedStateChange(actionButtonItem)
            }
        }

        ifNotNull(
            actionButtonLeftPair?.first,
            actionButtonLeftPair?.second
        ) { actionButtonItem, singleTapActionButton ->
            singleTapActionButton.slideButtonBinding.sliderPrimaryButton.setOnClickListener {
                slideActionButtonCallback?.setAndNotifySelectedStateChange(actionButtonItem)
            }
        }
    }

    override fun disableTouch() {
        // Listeners are cleared from both views even when no item was bound to them.
        actionButtonRightPair?.second?.slideButtonBinding?.sliderPrimaryButton?.setOnClickListener(
            null
        )
        actionButtonLeftPair?.second?.slideButtonBinding?.sliderPrimaryButton?.setOnClickListener(
            null
        )
    }

    /**
     * Returns false and changes nothing when the state is unchanged, which lets callers tell
     * whether a transition really happened. bind relies on this by resetting to UNKNOWN first.
     */
    override fun setState(state: State): Boolean {
        if (state == this.state) return false
        this.state = state
        when (state) {
            State.ENABLED -> {
                enabledState(actionButtonLeftPair?.second)
                enabledState(actionButtonRightPair?.second)
            }
            State.DRAGGING -> {
                draggingState(actionButtonLeftPair?.second)
                draggingState(actionButtonRightPair?.second)
            }
            State.BLOCKING -> {
                disabledState(actionButtonLeftPair?.second)
                disabledState(actionButtonRightPair?.second)
            }
            State.LOADING -> {
                // Items are compared with equals. When the selected item matches the left item,
                // the left button loads. Any other selection, including an item not bound to
                // either button, makes the right button load.
                if (selectedActionButtonItem == actionButtonLeftPair?.first) {
                    loadingState(actionButtonLeftPair?.second)
                    disabledState(actionButtonRightPair?.second)
                } else {
                    loadingState(actionButtonRightPair?.second)
                    disabledState(actionButtonLeftPair?.second)
                }
            }
            else -> {
                disabledState(actionButtonLeftPair?.second)
                disabledState(actionButtonRightPair?.second)
            }
        }
        return true
    }

    /**
     * The left button gets a small right margin and the right button a small left margin, so the
     * gap between them is narrower than the outer edges.
     */
    private fun setMarginsToSlidingButtons() {
        setMarginsToSingleSlider(
            doubleTapButtons.buttonLeft,
            resources.getDimensionPixelSize(R.dimen.mb_margin_default),
            resources.getDimensionPixelSize(R.dimen.mb_margin_default),
            resources.getDimensionPixelSize(R.dimen.mb_margin_small),
            resources.getDimensionPixelSize(R.dimen.mb_margin_default)
        )
        setMarginsToSingleSlider(
            doubleTapButtons.buttonRight,
            resources.getDimensionPixelSize(R.dimen.mb_margin_small),
            resources.getDimensionPixelSize(R.dimen.mb_margin_default),
            resources.getDimensionPixelSize(R.dimen.mb_margin_default),
            resources.getDimensionPixelSize(R.dimen.mb_margin_default)
        )
    }

    private fun setMarginsToSingleSlider(
        slideButton: SingleTapActionButton,
        paddingLeft: Int,
        paddingTop: Int,
        paddingRight: Int,
        paddingBottom: Int
    ) {
        // New full-width params with a fixed height are built on every bind, replacing any earlier
        // params on the primary button.
        val layoutParams = FrameLayout.LayoutParams(
            LayoutParams.MATCH_PARENT,
            resources.getDimensionPixelSize(R.dimen.leafpage_slide_button_height)
        )
        layoutParams.setMargins(paddingLeft, paddingTop, paddingRight, paddingBottom)
        slideButton.slideButtonBinding.sliderPrimaryButton.layoutParams = layoutParams
    }

    /**
     * The four styling helpers set the same three properties and skip a null view.
     */
    private fun enabledState(selectedPair: SingleTapActionButton?) {
        selectedPair?.apply {
            slideButtonBinding.slideButtonProgress.visibility = View.GONE
            slideButtonBinding.slideButtonText.visibility = View.VISIBLE
            slideButtonBinding.sliderPrimaryButton.isEnabled = true
        }
    }

    /**
     * Dragging hides both the text and the progress indicator but leaves the button enabled.
     */
    private fun draggingState(selectedPair: SingleTapActionButton?) {
        selectedPair?.apply {
            slideButtonBinding.slideButtonProgress.visibility = View.GONE
            slideButtonBinding.slideButtonText.visibility = View.GONE
            slideButtonBinding.sliderPrimaryButton.isEnabled = true
        }
    }

    /**
     * Loading shows progress and disables the button, so it ignores further taps until the state
     * changes.
     */
    private fun loadingState(selectedPair: SingleTapActionButton?) {
        selectedPair?.apply {
            slideButtonBinding.slideButtonProgress.visibility = View.VISIBLE
            slideButtonBinding.slideButtonText.visibility = View.GONE
            slideButtonBinding.sliderPrimaryButton.isEnabled = false
        }
    }

    private fun disabledState(selectedPair: SingleTapActionButton?) {
        selectedPair?.apply {
            slideButtonBinding.slideButtonProgress.visibility = View.GONE
            slideButtonBinding.slideButtonText.visibility = View.VISIBLE
            slideButtonBinding.sliderPrimaryButton.isEnabled = false
        }
    }
}
