package com.ixtatia.ris.enterprise.shared.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.animation.Animation
import com.airbnb.lottie.LottieAnimationView

/** While the Lottie animation plays the view is fully opaque; stopped, it is dimmed again. */
internal class InitAnimationListener(private val view: LottieAnimationView) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        view.alpha = AnimationUtils.ANIMATION_ON_ALPHA
    }

    override fun onAnimationEnd(animation: Animator) {
        view.alpha = AnimationUtils.ANIMATION_OFF_ALPHA
    }

    override fun onAnimationCancel(animation: Animator) {
        view.alpha = AnimationUtils.ANIMATION_OFF_ALPHA
    }
}

/** While the Lottie animation plays the view is drawn in [endColor]; stopped, in [startColor]. */
internal class InitAnimationWithColorListener(
    private val view: LottieAnimationView,
    private val startColor: Int,
    private val endColor: Int,
) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        AnimationUtils.setColorOfLottieView(view, endColor)
    }

    override fun onAnimationEnd(animation: Animator) {
        AnimationUtils.setColorOfLottieView(view, startColor)
    }

    override fun onAnimationCancel(animation: Animator) {
        AnimationUtils.setColorOfLottieView(view, startColor)
    }
}

/** Calls [onAnimationFinished] when a view animation ends. */
internal class AnimateAlphaListener(private val onAnimationFinished: (() -> Unit)?) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) = Unit

    override fun onAnimationEnd(animation: Animation?) {
        onAnimationFinished?.invoke()
    }

    override fun onAnimationRepeat(animation: Animation?) = Unit
}

/** Calls [onAnimationFinished] when the slide ends. */
internal class SlideListener(private val onAnimationFinished: (() -> Unit)?) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        onAnimationFinished?.invoke()
    }
}

/** Puts the view back to its translation [top] when the slide from the top ends or is cancelled. */
internal class SlideFromTopListener(private val view: View, private val top: Float) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        view.translationY = top
    }

    override fun onAnimationCancel(animation: Animator) {
        view.translationY = top
    }
}

/** Leaves the view at [maxAlpha] when the fade in ends, then calls [onAnimationFinished]. */
internal class FadeInListener(
    private val view: View,
    private val maxAlpha: Float,
    private val onAnimationFinished: (() -> Unit)?,
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        view.alpha = maxAlpha
        onAnimationFinished?.invoke()
    }
}

/** Hides the view when the fade out ends, then calls [onAnimationFinished]. */
internal class FadeOutListener(
    private val view: View,
    private val onAnimationFinished: (() -> Unit)?,
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        view.visibility = View.GONE
        onAnimationFinished?.invoke()
    }
}

/** Calls [onAnimationEndCallback] when the height animation ends. */
internal class HeightAnimatorListener(private val onAnimationEndCallback: (() -> Unit)?) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        onAnimationEndCallback?.invoke()
    }
}
