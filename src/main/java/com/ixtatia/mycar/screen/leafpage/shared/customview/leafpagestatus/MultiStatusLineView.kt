/*
 * Shows up to three status lines in one card that switches between hidden, collapsed and expanded
 * layouts. setup fills the line and divider pairs from the configs and records whether any config
 * is a warning, then calls updateUi. updateUi refreshes the toggle text and warning icon, and only
 * when the state changes does it call animateState. animateState rotates the toggle button, fades
 * the overlay and swaps the constraints of the inner layout. Tapping the expand line toggles
 * between collapsed and expanded, and tapping the overlay collapses.
 */
package com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus

import android.content.Context
import android.transition.ChangeBounds
import android.transition.TransitionManager
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.ixtatia.mycar.core.ui.contract.R
import com.ixtatia.mycar.core.ui.contract.databinding.ViewMultiStatusLineBinding

class MultiStatusLineView @JvmOverloads constructor(
    private val ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(ctx, attrs, defStyleAttr) {

    /**
     * Each state names a layout that is read only for its constraints, which animateState clones
     * and applies to multiStatusLine.
     */
    private enum class MultilineState(@LayoutRes val stateResource: Int) {
        HIDDEN(R.layout.view_multi_status_line),
        COLLAPSED(R.layout.view_multi_status_line_collapsed),
        EXPANDED(R.layout.view_multi_status_line_expanded)
    }

    private enum class Animation(val collapsedState: Float, val expandedState: Float) {
        FADING(
            collapsedState = FADE_STATE_COLLAPSED,
            expandedState = FADE_STATE_EXPANDED
        ),
        ROTATION(
            collapsedState = ROTATION_STATE_COLLAPSED,
            expandedState = ROTATION_STATE_EXPANDED
        )
    }

    companion object {
        /**
         * Matches the three line and divider pairs, so any configs after the third are never
         * shown.
         */
        const val MAXIMUM_ADDITIONAL_STATUSES = 3
        const val ANIMATION_DURATION = 150L
        const val ROTATION_STATE_EXPANDED = 180f
        const val ROTATION_STATE_COLLAPSED = 0f
        const val FADE_STATE_EXPANDED = 0.7f
        const val FADE_STATE_COLLAPSED = 0f
    }

    private val viewBinding = ViewMultiStatusLineBinding
        .inflate(LayoutInflater.from(context), this, true)

    private var amountOfAdditionalStatuses: Int = 0
    private var hasWarning: Boolean = false

    /**
     * Index i of this list receives configs[i] in setup.
     */
    private val statusLinesWithDividers: List<Pair<StatusLineView, View>> by lazy {
        listOf(
            Pair(viewBinding.statusLineView0, viewBinding.divider0),
            Pair(viewBinding.statusLineView1, viewBinding.divider1),
            Pair(viewBinding.statusLineView2, viewBinding.divider2)
        )
    }

    init {
        elevation = 2f

        viewBinding.expandLine.setOnClickListener {
            updateUi(
                if (currentState == MultilineState.COLLAPSED) {
                    MultilineState.EXPANDED
                } else {
                    MultilineState.COLLAPSED
                }
            )
        }

        viewBinding.multiStatusLineOverlay.setOnClickListener {
            updateUi(MultilineState.COLLAPSED)
        }

        // setOnClickListener makes the overlay clickable, so this resets it; otherwise the
        // invisible overlay would catch taps before the first expand.
        viewBinding.multiStatusLineOverlay.isClickable = false
    }

    /**
     * Declared after init, but it is read only inside the click listeners, which run after
     * construction has finished.
     */
    private var currentState = MultilineState.HIDDEN

    fun setup(configs: List<StatusLineConfig>) {
        if (configs.isEmpty()) {
            updateUi(nextState = MultilineState.HIDDEN)
            return
        }

        hasWarning = false
        // With five configs the count is 3, so the text reports three messages.
        amountOfAdditionalStatuses = configs.size.coerceAtMost(MAXIMUM_ADDITIONAL_STATUSES)

        statusLinesWithDividers.forEachIndexed { index, pair ->
            val config = configs.getOrNull(index)

            if (config != null) {
                pair.first.setup(config)
                pair.second.visibility = View.VISIBLE

                // isWarning is nullable, and only true counts; null and false are treated alike.
                if (config.isWarning == true) {
                    hasWarning = true
                }

            } else {
                pair.first.visibility = View.GONE
                pair.second.visibility = View.GONE
            }
        }

        // Keeps an expanded view open when new data arrives; from hidden or collapsed it goes to
        // collapsed.
        updateUi(
            nextState = if (currentState == MultilineState.EXPANDED) {
                MultilineState.EXPANDED
            } else {
                MultilineState.COLLAPSED
            }
        )
    }

    private fun updateUi(nextState: MultilineState) {
        // The text and icon are refreshed on every call, even when the state is unchanged, so a
        // repeated setup updates the count without animating.
        viewBinding.txtExpandMessage.text = if (nextState == MultilineState.EXPANDED) {
            textShowLess
        } else {
            getTextMoreMessages(amountOfAdditionalStatuses)
        }

        // The icon shows only while some config is a warning and the view is not expanded.
        viewBinding.ivWarning.visibility =
            if (hasWarning && nextState != MultilineState.EXPANDED) {
                View.VISIBLE
            } else {
                View.GONE
            }

        // An unchanged state skips the animation, so repeated calls with the same state cost no
        // layout work.
        if (currentState == nextState) return
        currentState = nextState

        animateState(nextState)
    }

    private val textShowLess
        get() = context.getString(R.string.mystar_leafpage_multistatusline_showless)

    private fun getTextMoreMessages(amountOfAdditionalStatuses: Int) = context.resources.getQuantityString(
        R.plurals.mystar_leafpage_multistatusline_moremessages_plurals,
        amountOfAdditionalStatuses,
        amountOfAdditionalStatuses
    )

    private fun animateState(newState: MultilineState) {
        val extended = newState == MultilineState.EXPANDED
        animateView(viewBinding.btnToggleMultiStatusLine, Animation.ROTATION, extended)
        animateView(viewBinding.multiStatusLineOverlay, Animation.FADING, extended)

        // The overlay only takes taps while expanded, and a tap on it collapses the view.
        viewBinding.multiStatusLineOverlay.isClickable = extended

        with(ChangeBounds()) {
            interpolator = AccelerateDecelerateInterpolator()
            duration = ANIMATION_DURATION
            // This must run before applyTo so that ChangeBounds records the old bounds and
            // animates to the new constraints over 150 ms.
            TransitionManager.beginDelayedTransition(viewBinding.multiStatusLine, this)

            val constraintSet = ConstraintSet()
            constraintSet.clone(ctx, newState.stateResource)
            constraintSet.applyTo(viewBinding.multiStatusLine)
        }
    }

    /**
     * The animator targets absolute values. For example, expanding rotates the button to 180
     * degrees and fades the overlay to 0.7 alpha, and collapsing returns both to 0.
     */
    private fun animateView(view: View, type: Animation, extend: Boolean) {
        view.animate().apply {
            when (type) {
                Animation.ROTATION ->
                    rotation(if (extend) type.expandedState else type.collapsedState)
                Animation.FADING ->
                    alpha(if (extend) type.expandedState else type.collapsedState)
            }
            interpolator = AccelerateDecelerateInterpolator()
            duration = ANIMATION_DURATION
        }.start()
    }
}
