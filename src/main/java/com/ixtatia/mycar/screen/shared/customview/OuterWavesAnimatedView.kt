/*
 * Shrinks a background disc with a short scale animation before showing and playing a Lottie waves
 * animation, and grows the disc back before pausing and hiding the waves. The start and stop
 * methods each run a 300 ms scale on the inactive disc through animateDisc, and the listener hears
 * onStart or onStop only from that animation's end callback. The withBackgroundDisc flag, set by
 * setBackgroundDiscVisible, decides whether start and stop change the inactive disc's visibility.
 */
package com.ixtatia.mycar.screen.shared.customview

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.ixtatia.mycar.databinding.ViewOuterAnimationBinding
import com.ixtatia.ris.enterprise.shared.utils.AnimationUtils

/**
 * A view component for displaying animated outer waves with an optional background disc.
 *
 * This component allows setting a color, starting and stopping the waves animation, and
 * toggling the visibility of the background disc.
 */
class OuterWavesAnimatedView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var stateListener: StateListener? = null
    private val smallScale = 0.8f
    private val fullScale = 1.0f
    private val animationDuration = 300L
    private var withBackgroundDisc = true
    private val viewBinding: ViewOuterAnimationBinding = ViewOuterAnimationBinding.inflate(
        LayoutInflater.from(context),
        this,
        true,
    )

    fun setColor(
        @ColorRes colorRes: Int,
    ) {
        AnimationUtils.setColorOfLottieView(viewBinding.wavesAnimation, ContextCompat.getColor(context, colorRes))
    }

    fun start() {
        // The disc shrinks to 0.8 first; the waves appear only once that scale finishes.
        animateDisc(smallScale) {
            if (withBackgroundDisc) {
                viewBinding.inactiveBackgroundDisc.isVisible = false
            }
            viewBinding.wavesAnimation.isVisible = true
            // Skipping playAnimation while the waves already run keeps a repeated start call from
            // restarting them.
            if (!viewBinding.wavesAnimation.isAnimating) {
                viewBinding.wavesAnimation.playAnimation()
            }
            stateListener?.onStart()
        }
    }

    fun stop() {
        // Unlike start, stop shows the disc at once, so it is visible while it grows back to full
        // scale.
        if (withBackgroundDisc) {
            viewBinding.inactiveBackgroundDisc.isVisible = true
        }
        animateDisc(fullScale) {
            if (viewBinding.wavesAnimation.isAnimating) {
                viewBinding.wavesAnimation.pauseAnimation()
            }
            viewBinding.wavesAnimation.isVisible = false
            stateListener?.onStop()
        }
    }

    /**
     * Hides or shows both discs now; the stored flag is what start and stop consult afterwards for
     * the inactive disc.
     */
    fun setBackgroundDiscVisible(visible: Boolean) {
        withBackgroundDisc = visible
        viewBinding.inactiveBackgroundDisc.isVisible = visible
        viewBinding.activeBackgroundDisc.isVisible = visible
    }

    /**
     * Only the inactive disc is scaled, and the callback is invoked from onAnimationEnd alone.
     */
    private fun animateDisc(scale: Float, onAnimationEnd: () -> Unit) {
        viewBinding.inactiveBackgroundDisc.animate().scaleX(scale)
            .scaleY(scale)
            .setDuration(animationDuration)
            .setListener(
                object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) = Unit

                    override fun onAnimationEnd(animation: Animator) {
                        onAnimationEnd.invoke()
                    }

                    override fun onAnimationCancel(animation: Animator) = Unit

                    override fun onAnimationRepeat(animation: Animator) = Unit
                },
            ).start()
    }

    interface StateListener {
        fun onStart()
        fun onStop()
    }
}
