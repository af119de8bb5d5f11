/*
 * A tappable action button that shows an item's text and tinted icon, and switches its text,
 * progress indicator and enabled flag by state. bind stores the selected item and fills the views.
 * enableTouch installs a click listener that passes the stored item to the callback given to
 * registerCallback, so a tap has effect only once both are set. setState ignores a repeat of the
 * current state, so the views change only on a real transition.
 */
package com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.ixtatia.mycar.core.ui.contract.R
import com.ixtatia.mycar.core.ui.contract.databinding.SlideButtonBinding
import com.ixtatia.ris.enterprise.shared.ui.setTextResource
import com.ixtatia.ris.enterprise.shared.ui.setTintedDrawable

/**
 *
 * A Button View which can be part of a slider action bar
 * or can be alone.
 *
 * Layout file used : slide_button.xml inside res/layout directory.
 */
class SingleTapActionButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr),
    ActionBarButton {

    private var currentActionButtonItem: ActionButtonItem? = null
    private var slideActionButtonCallback: ActionBarButton.ActionButtonCallback? = null
    val slideButtonBinding: SlideButtonBinding =
        SlideButtonBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Starts as UNKNOWN, so a first setState(UNKNOWN) returns false and leaves the freshly
     * inflated layout untouched.
     */
    private var state: State = State.UNKNOWN

    override fun bind(
        selectedActionButton: ActionButtonItem,
        actionButtonItems: List<ActionButtonItem>
    ) {
        // Kept so the click listener can report whichever item was bound last; the
        // actionButtonItems list is not used here.
        currentActionButtonItem = selectedActionButton
        slideButtonBinding.slideButtonText.setTextResource(selectedActionButton.actionButtonConfig.textResId)
        slideButtonBinding.icon.setTintedDrawable(
            selectedActionButton.actionButtonConfig.leftImgResId,
            R.color.action_bar_text_selected_color
        )
        setState(state)
    }

    override fun clearViews() {
        // Only disables the button and hides the progress indicator; the bound text, icon and item
        // stay in place.
        setState(State.DISABLED)
    }

    override fun registerCallback(callback: ActionBarButton.ActionButtonCallback) {
        slideActionButtonCallback = callback
    }

    override fun enableTouch() {
        // The item and callback are read at tap time, so a later bind or registerCallback takes
        // effect without calling enableTouch again; if either is still null, the tap does nothing.
        slideButtonBinding.sliderPrimaryButton.setOnClickListener {
            currentActionButtonItem?.let {
                slideActionButtonCallback?.setAndNotifySelectedStateChange(it)
            }
        }
    }

    override fun disableTouch() {
        // Drops the listener only; the enabled flag set by setState is left as it was.
        slideButtonBinding.sliderPrimaryButton.setOnClickListener(null)
    }

    override fun applyLayoutParamsToPrimaryButton(primaryButtonLayoutParams: FrameLayout.LayoutParams) {
        slideButtonBinding.sliderPrimaryButton.layoutParams =
            primaryButtonLayoutParams
    }

    /**
     * This method is used to set state of the single primary button
     *
     * @param state is a enum
     */
    override fun setState(state: State): Boolean {
        // The return value tells the caller whether anything changed: setState(LOADING) twice in a
        // row returns true, then false.
        if (state == this.state) {
            return false
        }
        this.state = state

        when (state) {
            State.ENABLED -> {
                slideButtonBinding.slideButtonProgress.visibility = GONE
                slideButtonBinding.slideButtonText.visibility = VISIBLE
                slideButtonBinding.sliderPrimaryButton.isEnabled = true
            }
            State.LOADING -> {
                slideButtonBinding.slideButtonProgress.visibility = VISIBLE
                slideButtonBinding.slideButtonText.visibility = GONE
                slideButtonBinding.sliderPrimaryButton.isEnabled = false
            }
            // These three states look the same: text shown, no progress, button disabled.
            State.BLOCKING, State.DISABLED, State.UNKNOWN -> {
                slideButtonBinding.slideButtonProgress.visibility = GONE
                slideButtonBinding.slideButtonText.visibility = VISIBLE
                slideButtonBinding.sliderPrimaryButton.isEnabled = false
            }
            // Hides both text and progress but keeps the button enabled.
            State.DRAGGING -> {
                slideButtonBinding.slideButtonProgress.visibility = GONE
                slideButtonBinding.slideButtonText.visibility = GONE
                slideButtonBinding.sliderPrimaryButton.isEnabled = true
            }
        }
        return true
    }
}
