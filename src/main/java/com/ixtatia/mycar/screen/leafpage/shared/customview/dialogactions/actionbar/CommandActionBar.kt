/*
 * Builds a bar of command buttons inside a RelativeLayout from an ActionBarConfig. bind stores the
 * callback and configs, removes earlier views and computes a button width for the ButtonType. It
 * then creates one ActionButtonItem per config, with text labels only for SLIDER, and adds a
 * type-specific ActionBarButton that has this view registered as its callback. That button calls
 * back into findTarget, setAndNotifySelectedStateChange and handleSliderClickWiggleEffect.
 * Selections are passed to the SlideCallback and kept in currentActionBarConfig, which bind
 * reapplies after layout. setState and setSelectedState only have an effect after a bind has
 * created the button and items.
 */
package com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.ixtatia.mycar.core.ui.contract.R
import com.ixtatia.mycar.core.ui.contract.databinding.CommandActionBarBinding
import com.ixtatia.ris.enterprise.shared.ui.setTextResource
import com.ixtatia.ris.enterprise.shared.ui.dialog.ActionButtonConfig

import kotlin.math.sqrt

/**
 * A View Group which represents a slide action button bar.
 *
 * This view group manages the behavior inside a slide action button bar. It manages the view representation for different [ButtonType]s
 * which are defined inside the xml based application layout. The finger slide over different text entries will be tracked and a slide hint text
 * will be adjusted based on the text entry selected by the fingers position.
 *
 * The command action bar gives the possibility to adjust the UI with the [State] of the command.
 */
class CommandActionBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr),
    ActionBarButton.ActionButtonCallback {

    /**
     * Inflated and attached to this view at construction; bind later adds and removes children
     * inside its containers rather than inflating again.
     */
    val commandActionBarBinding =
        CommandActionBarBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Public set function for the button type, the [value] contains the button type used to generate the view
     */
    var actionButtonType = ButtonType.SLIDER

    /**
     * Holds one item per config, in config order. Only SLIDER items carry a label view, so for
     * other types findTarget finds nothing. clearViews empties the list on each bind.
     */
    private val actionButtonItems: MutableList<ActionButtonItem> =
        mutableListOf()

    private val actionButtonConfigs = mutableListOf<ActionButtonConfig>()

    /**
     * Set in bind and used as the button's layout width in createButton; the -1F chosen for
     * SINGLE_TAP_PLUS_SECONDARY_BUTTON is replaced there by width 0 with weight 1.
     */
    private var buttonWidth: Float = 0.0F

    /**
     * Not reset by clearViews, so a later bind reselects this config through the posted
     * setSelectedState call.
     */
    private var currentActionBarConfig: ActionButtonConfig? = null

    private var slideCallback: SlideCallback? = null

    private var actionBarButton: ActionBarButton? = null

    /**
     * Picks the label whose horizontal center is closest to positionX; the sqrt of a square is the
     * absolute difference, cut to Int. Example: labels at x 0 and 200, each 200 wide, have centers
     * 100 and 300; positionX 210 gives distances 110 and 90, so the second label wins. On a tie
     * the earlier label stays, because an equal distance is skipped. Returns null when no item has
     * a view.
     */
    override fun findTarget(positionX: Float): ActionButtonItem? {
        var minDistance = INITIAL_MINIMUM_DISTANCE_VALUE
        var targetView: ActionButtonItem? = null
        actionButtonItems.forEach { actionButton ->
            actionButton.view?.also { label ->
                val labelLeftEdge = label.x
                val labelCenterX = labelLeftEdge + (label.width / 2F)
                val distance = sqrt((positionX - labelCenterX) * (positionX - labelCenterX)).toInt()
                // The -1 sentinel lets the first label through unconditionally, since real
                // distances are never negative.
                if (minDistance != INITIAL_MINIMUM_DISTANCE_VALUE && distance >= minDistance) return@also
                minDistance = distance
                targetView = actionButton
            }
        }
        return targetView
    }

    override fun setAndNotifySelectedStateChange(actionButtonItem: ActionButtonItem) {

        // Tap types notify on every call, even when the same config is chosen again.
        when (actionButtonType) {
            ButtonType.SINGLE_TAP, ButtonType.SINGLE_TAP_PLUS_SECONDARY_BUTTON, ButtonType.DOUBLE_TAP -> {
                slideCallback?.onActionButtonSelected(actionButtonItem.actionButtonConfig)
                currentActionBarConfig = actionButtonItem.actionButtonConfig
                return
            }
            else -> {}
        }
        // A slider notifies only when the selection changes; landing on the current config again
        // just re-enables the bar and sends no callback.
        if (currentActionBarConfig != actionButtonItem.actionButtonConfig) {
            slideCallback?.onActionButtonSelected(actionButtonItem.actionButtonConfig)
            currentActionBarConfig = actionButtonItem.actionButtonConfig
        } else {
            setState(State.ENABLED)
        }
    }

    /**
     * Function to bind the new view with the [actionBarConfig] and a [callback] functionality.
     */
    fun bind(actionBarConfig: ActionBarConfig, callback: SlideCallback) {
        // With no items, the previous layout, callback and button type stay untouched.
        if (actionBarConfig.items.isEmpty()) {
            return
        }
        slideCallback = callback
        // Runs before actionButtonType is replaced, so the old button is detached from whichever
        // container it was added to.
        clearViews()
        actionButtonType = actionBarConfig.type
        actionButtonConfigs.clear()
        actionButtonConfigs.addAll(actionBarConfig.items)
        val totalWidth = resources.displayMetrics.widthPixels.toFloat()
        buttonWidth = when (actionButtonType) {
            // Example: a 1080px screen with a 16px default margin gives margins of 32, and two
            // configs give (1080 - 32) / 2 + 32 = 556px.
            ButtonType.SLIDER -> (totalWidth - getMarginLeftAndRight()) / actionButtonConfigs.size + getMarginLeftAndRight()
            ButtonType.SINGLE_TAP_PLUS_SECONDARY_BUTTON -> -1F
            else -> totalWidth
        }
        createSlideEntry()
        createButton()
        // Posted so it runs after the new children are attached. It restores the last selected
        // config, or otherwise clears the button's views.
        post {
            currentActionBarConfig?.let { setSelectedState(it) } ?: actionBarButton?.clearViews()
        }
    }

    /**
     * Function to set the [state] of the command inside the current view.
     */
    fun setState(state: State) {
        // Returns early when there is no button or when the button reports no change, so alpha and
        // listeners only update on real transitions.
        val changed = actionBarButton?.setState(state) ?: return
        if (!changed) {
            return
        }
        if (State.ENABLED == state) {
            setEnabledState()
        } else {
            setDisabledState()
        }
    }

    private fun setEnabledState() {
        // With a secondary button, only the primary button is dimmed or restored; every other type
        // changes the alpha of the whole bar.
        if (actionButtonType == ButtonType.SINGLE_TAP_PLUS_SECONDARY_BUTTON) {
            (actionBarButton as View).alpha = ALPHA_ENABLED
        } else {
            this@CommandActionBar.alpha = ALPHA_ENABLED
        }
        actionBarButton?.also(ActionBarButton::enableTouch)
        // Restores the label click listeners that setDisabledState removed.
        actionButtonItems.forEach { actionButton ->
            actionButton.view?.setOnClickListener { view -> handleWiggleEffect(view.x) }
        }
    }

    private fun setDisabledState() {
        if (actionButtonType == ButtonType.SINGLE_TAP_PLUS_SECONDARY_BUTTON) {
            (actionBarButton as View).alpha = ALPHA_DISABLED
        } else {
            this@CommandActionBar.alpha = ALPHA_DISABLED
        }
        actionBarButton?.also(ActionBarButton::disableTouch)
        // Removing the listeners stops label taps from wiggling the button while it is disabled.
        actionButtonItems.forEach { actionButton -> actionButton.view?.setOnClickListener(null) }
    }

    /**
     * Sets the selected state of the button for the given [actionButtonConfig] and updates the hint text if the config includes a slide hint.
     */
    fun setSelectedState(actionButtonConfig: ActionButtonConfig) {
        // Stored even if no item matches, in which case the button is not rebound.
        currentActionBarConfig = actionButtonConfig
        when (actionButtonType) {
            // DOUBLE_TAP always binds the first item, whatever config was passed.
            ButtonType.DOUBLE_TAP ->
                actionBarButton?.bind(actionButtonItem = actionButtonItems.first(), actionButtonItems = actionButtonItems)
            else ->
                actionButtonItems.find { it.actionButtonConfig == actionButtonConfig }
                    ?.also { actionBarButton?.bind(actionButtonItem = it, actionButtonItems = actionButtonItems) }
        }
        // When the config has no slide hint, the hint title's current visibility is left as it is.
        if (actionButtonConfig.includeSlideHint) {
            updateHintText()
        }
    }

    private fun updateHintText() {
        // The lock button shows the unlock hint, the unlock button shows the lock hint, and any
        // other text resource hides the hint.
        when (currentActionBarConfig?.textResId) {
            R.string.mycar_leafpage_vehiclelock_actionbutton_lock -> {
                commandActionBarBinding.hintTitle.apply {
                    setTextResource(R.string.mycar_leafpage_vehiclelock_actioncontrol_unlock_hint_title)
                    visibility = View.VISIBLE
                }
            }
            R.string.mycar_leafpage_vehiclelock_actionbutton_unlock -> {
                commandActionBarBinding.hintTitle.apply {
                    setTextResource(R.string.mycar_leafpage_vehiclelock_actioncontrol_lock_hint_title)
                    visibility = View.VISIBLE
                }
            }
            else -> commandActionBarBinding.hintTitle.visibility = GONE
        }
    }

    private fun clearViews() {
        actionButtonItems.clear()
        // Detaches the old button from its current parent. The actionBarButton reference stays
        // until createButton replaces it.
        actionBarButton?.also { button ->
            ((button as View).parent as? ViewGroup)?.removeView(button as View)
        }
        commandActionBarBinding.slidingActionBarEntries.removeAllViews()
    }

    private fun createButton() {
        // Covers all four ButtonType cases, and each new button registers this view as its
        // callback.
        actionBarButton = when (actionButtonType) {
            ButtonType.SLIDER -> SlidingActionButton(context)
            ButtonType.SINGLE_TAP_PLUS_SECONDARY_BUTTON -> SingleTapActionButton(context)
            ButtonType.SINGLE_TAP -> SingleTapActionButton(context)
            ButtonType.DOUBLE_TAP -> DoubleTapActionButton(context)
        }.also {
            it.registerCallback(this)
        }
        // Slide button height plus twice the default margin, in pixels.
        val extraHeightForMoveUp =
            resources.getDimensionPixelSize(R.dimen.leafpage_slide_button_height) +
                getMarginTopBottom()
        val lp =
            LinearLayout.LayoutParams(buttonWidth.toInt(), extraHeightForMoveUp.toInt())
        when (actionButtonType) {
            ButtonType.SINGLE_TAP_PLUS_SECONDARY_BUTTON -> {
                // A width of 0 with weight 1 makes the button take the container's free width.
                lp.width = 0
                lp.weight = 1f
                // For this type the button goes straight into actionBarButtonsContainer, so the
                // sliding root is removed from it.
                commandActionBarBinding.actionBarButtonsContainer.removeView(commandActionBarBinding.slidingActionBarRoot)
                val linearLayoutParams =
                    commandActionBarBinding.actionBarButtonsContainer.layoutParams as LinearLayout.LayoutParams?
                linearLayoutParams?.setMargins(
                    resources.getDimensionPixelSize(R.dimen.mb_margin_default),
                    0,
                    resources.getDimensionPixelSize(R.dimen.mb_margin_default),
                    0
                )
                // Reassigning the params applies the new side margins.
                commandActionBarBinding.actionBarButtonsContainer.layoutParams= linearLayoutParams
                commandActionBarBinding.actionBarButtonsContainer.addView(
                    actionBarButton as View,
                    lp
                )
                // Gives the button's primary part full width, the slide button height and zero
                // margins.
                val layoutParam =
                    FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        resources.getDimensionPixelSize(R.dimen.leafpage_slide_button_height)
                    )
                layoutParam.setMargins(
                    0,
                    0,
                    0,
                    0
                )
                actionBarButton?.also { it.applyLayoutParamsToPrimaryButton(layoutParam) }
                commandActionBarBinding.layoutActionSecondary.visibility = VISIBLE
            }
            ButtonType.DOUBLE_TAP -> {
                // DOUBLE_TAP hides the label row; its items have no views.
                commandActionBarBinding.slidingActionBarEntries.visibility = GONE
                commandActionBarBinding.slidingActionBarRoot.addView(
                    actionBarButton as View,
                    lp
                )
            }
            else -> commandActionBarBinding.slidingActionBarRoot.addView(actionBarButton as View, lp)
        }
    }

    private fun createSlideEntry() {
        // Only SLIDER gets weighted labels, so each label has an equal share of the row; other
        // types get view-less items.
        if (actionButtonType == ButtonType.SLIDER) {
            actionButtonConfigs.forEach { actionButtonConfig ->
                val textView =
                    TextView(context, null, 0, R.style.ActionBarButtonTextView)
                val textLayoutParams =
                    LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT)
                val text = resources.getText(actionButtonConfig.textResId)
                textView.text = text
                textLayoutParams.weight = 1F
                commandActionBarBinding.slidingActionBarEntries.addView(
                    textView,
                    textLayoutParams
                )
                val actionButton = ActionButtonItem(textView, actionButtonConfig)
                actionButtonItems.add(actionButton)
                // Tapping a label wiggles the button toward the side of the label.
                textView.setOnClickListener { view -> handleWiggleEffect(view.x) }
            }
        } else {
            actionButtonConfigs.forEach { actionButtonConfig ->
                actionButtonItems.add(
                    ActionButtonItem(null, actionButtonConfig)
                )
            }
        }
    }

    /**
     * Compares the tapped label's left x with the button's x. A larger value wiggles right by
     * 25dp, otherwise left; with density 2 that is 50px. Without a button nothing animates.
     */
    private fun handleWiggleEffect(positionX: Float) {
        val buttonView = actionBarButton as? View
        val buttonCenterX = buttonView?.x ?: 0F
        if (positionX > buttonCenterX) {
            val endTranslation = RIGHT_TRANSLATION_X * resources.displayMetrics.density
            animateWiggle(
                buttonView = buttonView,
                endTranslation = endTranslation
            )
        } else {
            val startTranslation = LEFT_TRANSLATION_X * resources.displayMetrics.density
            animateWiggle(
                buttonView = buttonView,
                endTranslation = startTranslation
            )
        }
    }

    /**
     * The first item wiggles the button right. Every other item wiggles it left, and so does an
     * item not in the list, whose index is -1.
     */
    override fun handleSliderClickWiggleEffect(actionButtonItem: ActionButtonItem) {
        val buttonView = actionBarButton as? View
        if (actionButtonItems.indexOf(actionButtonItem) == 0) {
            val endTranslation = RIGHT_TRANSLATION_X * resources.displayMetrics.density
            animateWiggle(
                buttonView = buttonView,
                endTranslation = endTranslation
            )
        } else {
            val startTranslation = LEFT_TRANSLATION_X * resources.displayMetrics.density
            animateWiggle(
                buttonView = buttonView,
                endTranslation = startTranslation
            )
        }
    }

    private fun animateWiggle(
        buttonView: View?,
        endTranslation: Float
    ) {
        // No new wiggle starts while an animation is attached to the button, so quick repeated
        // taps do not stack.
        if (buttonView?.animation == null && buttonView != null) {
            val wiggleAnimation =
                TranslateAnimation(
                    START_TRANSLATION_X,
                    endTranslation,
                    START_TRANSLATION_Y,
                    START_TRANSLATION_Y
                )
            // 150ms out plus one reversed repeat back gives a 300ms wiggle that ends where it
            // started.
            wiggleAnimation.duration = ANIMATION_WIGGLE_DURATION_IN_MS
            wiggleAnimation.repeatMode = Animation.REVERSE
            wiggleAnimation.repeatCount = ONE_REPETITION
            buttonView.startAnimation(wiggleAnimation)
        }
    }

    /**
     * The default margin in pixels, doubled to cover both sides.
     */
    private fun getMarginLeftAndRight(): Float =
        resources.getDimensionPixelSize(R.dimen.mb_margin_default) * 2F
    /**
     * Reuses the horizontal total, so the vertical space equals twice the default margin.
     */
    private fun getMarginTopBottom(): Float = getMarginLeftAndRight()

    companion object {
        // Marks that no label has been measured yet in findTarget.
        private const val INITIAL_MINIMUM_DISTANCE_VALUE = -1
        const val ANIMATION_WIGGLE_DURATION_IN_MS = 150L
        private const val START_TRANSLATION_X = 0F
        const val RIGHT_TRANSLATION_X = 25F
        const val LEFT_TRANSLATION_X = -25F
        private const val START_TRANSLATION_Y = 0F
        private const val ONE_REPETITION = 1

        const val ALPHA_ENABLED = 1F
        const val ALPHA_DISABLED = 0.5F
    }
}
