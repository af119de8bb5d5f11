/*
 * Shows a warning indicator by fading and sliding it in, and hides it by fading and sliding it
 * out, inside a LinearLayout that inflates its own layout. show() and hide() each cancel the
 * opposite animation before starting their own. Two nullable animator fields record which
 * animation is running, and each animation's end action clears its field. setColor tints the
 * indicator with a color resource.
 */
package com.ixtatia.mycar.screen.shared.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewPropertyAnimator
import android.view.animation.DecelerateInterpolator
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.ixtatia.mycar.core.ui.contract.R
import com.ixtatia.mycar.core.ui.contract.databinding.LayoutWarningIndicatorBinding
import com.ixtatia.ris.enterprise.shared.utils.UiBindings

class WarningIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val viewBinding: LayoutWarningIndicatorBinding
    /**
     * Non-null only while a fade-in is running. It is cleared by the end action, or by hide() when
     * hide() cancels it.
     */
    private var fadeInAnimator: ViewPropertyAnimator? = null
    /**
     * Non-null only while a fade-out is running. It is cleared by its end action, or by show()
     * when show() cancels it.
     */
    private var fadeOutAnimator: ViewPropertyAnimator? = null
    /**
     * Slide distance in pixels, one dimension unit: show() moves the indicator up by this much and
     * hide() moves it back down.
     */
    private val warningIndicatorRelativeVerticalTranslation =
        context.resources.getDimensionPixelSize(R.dimen.mb_unit_x1)
            .toFloat()

    init {
        // Passing true attaches the inflated layout to this view as a child.
        viewBinding = LayoutWarningIndicatorBinding.inflate(LayoutInflater.from(context), this, true)
        with(viewBinding) {
            // Starting hidden means the first show() passes shouldFadeIn() and animates in.
            layoutWarningIndicator.visibility = View.GONE
        }
    }

    /**
     * True when the indicator is not shown and not already fading in, or when a fade-out is
     * running, so a fade-out can be reversed midway.
     */
    private fun shouldFadeIn(): Boolean =
        (viewBinding.layoutWarningIndicator.visibility != View.VISIBLE && fadeInAnimator == null) ||
                fadeOutAnimator != null

    /**
     * Mirrors shouldFadeIn(): true when the indicator is shown and not already fading out, or
     * while a fade-in is running.
     */
    private fun shouldFadeOut(): Boolean =
        (viewBinding.layoutWarningIndicator.visibility == View.VISIBLE && fadeOutAnimator == null) ||
                fadeInAnimator != null

    /**
     * Takes a color resource id, not a color value, and resolves it through ContextCompat.
     */
    fun setColor(color: Int) {
        UiBindings.setImageTint(viewBinding.layoutWarningIndicator, ContextCompat.getColor(context, color))
    }

    fun show() {
        if (shouldFadeIn()) {
            // A ViewPropertyAnimator end action does not run on cancel, so the field is cleared
            // here by hand.
            fadeOutAnimator?.cancel()
            fadeOutAnimator = null
            // Alpha and translation are reset so every fade-in starts from alpha 0 at offset 0 and
            // ends at minus the slide distance, even when it interrupts a fade-out.
            viewBinding.layoutWarningIndicator.alpha =
                0F
            viewBinding.layoutWarningIndicator.visibility = View.VISIBLE
            viewBinding.layoutWarningIndicator.translationY =
                WARNING_INDICATOR_INITIAL_VERTICAL_TRANSLATION
            fadeInAnimator =
                viewBinding.layoutWarningIndicator.animate().alpha(
                    1F
                ).translationYBy(-warningIndicatorRelativeVerticalTranslation)
                    .setDuration(WARNING_INDICATOR_ANIMATION_DURATION)
                    .setInterpolator(DecelerateInterpolator())
                    .withEndAction { fadeInAnimator = null }
            fadeInAnimator?.start()
        }
    }

    fun hide() {
        if (shouldFadeOut()) {
            fadeInAnimator?.cancel()
            fadeInAnimator = null
            // An interrupted fade-in jumps to full alpha before fading out.
            viewBinding.layoutWarningIndicator.alpha =
                1F
            fadeOutAnimator =
                viewBinding.layoutWarningIndicator.animate().alpha(
                    0F
                ).translationYBy(warningIndicatorRelativeVerticalTranslation)
                    .setDuration(WARNING_INDICATOR_ANIMATION_DURATION)
                    .setInterpolator(DecelerateInterpolator())
                    .withEndAction {
                        fadeOutAnimator = null
                        // The end action hides the view and resets the offset to 0, so the next
                        // show() starts from the same place.
                        viewBinding.layoutWarningIndicator.visibility = View.GONE
                        viewBinding.layoutWarningIndicator.translationY =
                            WARNING_INDICATOR_INITIAL_VERTICAL_TRANSLATION
                    }
            fadeOutAnimator?.start()
        }
    }

    companion object {
        private const val WARNING_INDICATOR_ANIMATION_DURATION = 150L
        private const val WARNING_INDICATOR_INITIAL_VERTICAL_TRANSLATION = 0F
    }
}
