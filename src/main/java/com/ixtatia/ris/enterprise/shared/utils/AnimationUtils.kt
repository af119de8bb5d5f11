/*
 * Provides reusable animations for views and Lottie views: slides, fades, a repeating
 * scale-and-fade, height expand and collapse, Lottie tinting and loop control, plus touch-zoom and
 * equal-height extensions. Most helpers build an ObjectAnimator, ValueAnimator, AlphaAnimation or
 * ViewPropertyAnimator, attach a listener, and start it straight away. slideIn and slideOut both
 * funnel into the private slide builder, and expandView and collapseView both use heightAnimator.
 * Slide distances come from the activity's display metrics, so a slide covers a full screen width
 * or height. The object holds only constants; per-call state such as the scale-and-fade repeat
 * counter lives in closures.
 */
package com.ixtatia.ris.enterprise.shared.utils

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.app.Activity
import android.graphics.ColorFilter
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.SimpleColorFilter
import com.airbnb.lottie.model.KeyPath
import com.airbnb.lottie.value.LottieValueCallback
import android.view.MotionEvent
import android.view.View.MeasureSpec


/**
 * Utility class containing common animations
 */
object AnimationUtils {
    /**
     * ObjectAnimator resolves these names reflectively against View's setters, so they must match
     * setScaleX, setScaleY and setAlpha exactly.
     */
    private const val SCALE_X = "scaleX"
    private const val SCALE_Y = "scaleY"
    private const val ALPHA = "alpha"

    const val ALPHA_FULL = 1f
    private const val SCALE_FULL = 1f

    const val ALPHA_NONE = 0f
    private const val SCALE_LOW = 0f

    const val ALPHA_30 = 0.3f
    const val ALPHA_10 = 0.1f

    /**
     * Multiplied into the alpha duration in scaleAndFade, so the scale finishes before the fade
     * does.
     */
    private const val SCALE_DURATION_FACTOR = 0.66f

    const val DEFAULT_ANIMATION_TIME = 100L
    const val DEFAULT_ANIMATION_REPEAT = 1

    private const val DEFAULT_REPEAT_COUNT = 0
    private const val DEFAULT_REPEAT_MODE = Animation.REVERSE
    const val ANIMATION_DURATION_MILLIS = 100L
    const val ANIMATION_ON_ALPHA: Float = 1.0f
    const val ANIMATION_OFF_ALPHA: Float = 0.3f
    const val ANIMATION_TIME_LONG = 200L
    /**
     * Multiplies the horizontal slide distance, so in right-to-left layouts the view enters from
     * and leaves toward the left side instead of the right.
     */
    const val RTL_MIRRORING_MULTIPLIER = -1
    const val NON_RTL_MIRRORING_MULTIPLIER = 1

    /**
     * Sets the view to ANIMATION_OFF_ALPHA (0.3) and registers an InitAnimationListener on it; the
     * listener is added on every call.
     */
    @Deprecated("animation should be done without transparency but with color change")
    fun initAnimation(view: LottieAnimationView) {
        view.alpha = ANIMATION_OFF_ALPHA
        view.addAnimatorListener(InitAnimationListener(view))
    }

    /**
     * Keeps the view fully opaque and hands the move between startColor and endColor to an
     * InitAnimationWithColorListener added to the view.
     */
    fun initAnimationWithColor(view: LottieAnimationView, startColor: Int, endColor: Int) {
        view.alpha = ANIMATION_ON_ALPHA
        view.addAnimatorListener(InitAnimationWithColorListener(view, startColor, endColor))
    }

    /**
     * Turning animation on sets infinite repeats and starts playback only if it is not already
     * running. Turning it off does not cancel the animation; setting repeatCount to 0 lets the
     * current pass end. When the animation is neither wanted nor running, nothing is touched.
     */
    fun updateAnimation(view: LottieAnimationView, shouldBeAnimating: Boolean) {
        if (shouldBeAnimating || view.isAnimating) {
            if (shouldBeAnimating) {
                view.repeatCount = LottieDrawable.INFINITE
                if (!view.isAnimating) {
                    view.playAnimation()
                }
            } else if (!shouldBeAnimating && view.isAnimating) {
                view.repeatCount = 0
            }
        }
    }

    /**
     * Enum which represents what kind of slide to use with
     */
    enum class Slide(val propertyName: String) {
        HORIZONTAL("translationX"),
        VERTICAL("translationY"),
        /**
         * NONE has an empty property name; slideIn and slideOut never animate it and just invoke
         * the finish callback.
         */
        NONE("")
    }

    /**
     * Animates sliding in of the view from the side of provided slideType
     * @param view The view to slide in
     * @param onAnimationFinished Will run after animation finishes
     * @param slideType Which type of slide to use (@see {@link Slide})
     */
    fun slideIn(
        view: View,
        activity: Activity,
        duration: Long,
        onAnimationFinished: (() -> Unit)? = null,
        slideType: Slide,
        isRtl: Boolean = false
    ) {
        // Vertical slides start one screen height below the view (positive translationY) and end
        // at 0. Horizontal slides start one screen width to the right, or to the left when isRtl.
        // For example, a width of 1080 gives a start of 1080 or -1080, moving to 0.
        when (slideType) {
            Slide.NONE -> onAnimationFinished?.invoke()
            Slide.VERTICAL ->
                slide(
                    view, duration, onAnimationFinished, slideType.propertyName,
                    getScreenSize(activity).second.toFloat(),
                    SCALE_LOW
                )
            else ->
                slide(
                    view, duration, onAnimationFinished, slideType.propertyName,
                    getScreenSize(activity).first.toFloat() * (if (isRtl) RTL_MIRRORING_MULTIPLIER else NON_RTL_MIRRORING_MULTIPLIER),
                    SCALE_LOW
                )
        }
    }

    /**
     * Animates sliding out of the view out of the side of provided slideType
     * @param view The view to slide out
     * @param onAnimationFinished Will run after animation finishes
     * @param slideType Which type of slide to use (@see {@link Slide})
     */
    fun slideOut(
        view: View,
        activity: Activity,
        duration: Long,
        onAnimationFinished: (() -> Unit)? = null,
        slideType: Slide,
        isRtl: Boolean = false
    ) {
        // Mirrors slideIn: the translation runs from 0 to the full screen distance, so the view
        // ends offscreen below or to the side.
        when (slideType) {
            Slide.NONE -> onAnimationFinished?.invoke()
            Slide.VERTICAL ->
                slide(
                    view, duration, onAnimationFinished, slideType.propertyName, SCALE_LOW,
                    getScreenSize(activity).second.toFloat()
                )
            else ->
                slide(
                    view, duration, onAnimationFinished, slideType.propertyName, SCALE_LOW,
                    getScreenSize(activity).first.toFloat() * (if (isRtl) RTL_MIRRORING_MULTIPLIER else NON_RTL_MIRRORING_MULTIPLIER)
                )
        }
    }

    /**
     * Animates the alpha of the view to the target values
     * @param view the view to alpha animate
     * @param fromAlpha starting alpha
     * @param toAlpha target alpha
     * @param duration animations duration
     * @param repeatCount animation repeat count (0 - once)
     * @param repeatMode animation repeat mode (@see {@link android.view.animation.Animation})
     * @param onAnimationFinished will run after animation finishes
     */
    fun animateAlpha(
        view: View,
        fromAlpha: Float = ALPHA_10,
        toAlpha: Float = ALPHA_FULL,
        duration: Long = DEFAULT_ANIMATION_TIME,
        repeatCount: Int = DEFAULT_REPEAT_COUNT,
        repeatMode: Int = DEFAULT_REPEAT_MODE,
        onAnimationFinished: (() -> Unit)? = null
    ) {
        // AlphaAnimation is a view Animation: it changes only how the view is drawn, not
        // view.alpha, so the property keeps its old value after the animation.
        val anim = AlphaAnimation(fromAlpha, toAlpha)
        anim.duration = duration
        anim.repeatCount = repeatCount
        anim.repeatMode = repeatMode

        anim.setAnimationListener(AnimateAlphaListener(onAnimationFinished))

        view.startAnimation(anim)
    }

    fun scaleAndFade(
        view: View,
        fromAlpha: Float = ALPHA_10,
        toAlpha: Float = ALPHA_FULL,
        fromScaleXY: Float = SCALE_LOW,
        toScaleXY: Float = SCALE_FULL,
        duration: Long = 100L,
        onAnimationFinished: (() -> Unit)? = null,
        repeatCount: Int = DEFAULT_ANIMATION_REPEAT,
        scaleXYDurationFactor: Float = SCALE_DURATION_FACTOR//factor by which scaleXY duration should be lower then alpha duration
    ) {
        // Counts restarts made from the end listener; the closure shares it across every run of
        // the same set.
        var repeated = 0

        // Only end values are given, so each animator takes the view's current scale and alpha as
        // its start. The end listener resets them to fromScaleXY and fromAlpha, so later runs
        // start there; the first run starts from whatever the view has when this is called.
        val animatorScaleX = ObjectAnimator.ofPropertyValuesHolder(
            view,
            PropertyValuesHolder.ofFloat(SCALE_X, toScaleXY),
            PropertyValuesHolder.ofFloat(SCALE_Y, toScaleXY)
        )
        // With the defaults, 100 ms * 0.66 = 66.0, truncated to 66 ms of scaling against 100 ms of
        // fading.
        animatorScaleX.duration = (duration * scaleXYDurationFactor).toLong()

        val fadeAnimator =
            ObjectAnimator.ofPropertyValuesHolder(
                view,
                PropertyValuesHolder.ofFloat(ALPHA, toAlpha)
            )
        fadeAnimator.duration = duration

        val set = AnimatorSet()
        // At each end the view is hidden and reset, the callback runs, and the set restarts while
        // repeated is below repeatCount. With the default repeatCount of 1, the set plays twice
        // and onAnimationFinished runs twice.
        set.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {}

            override fun onAnimationEnd(animator: Animator) {
                view.visibility = View.GONE
                view.alpha = fromAlpha
                view.scaleX = fromScaleXY
                view.scaleY = fromScaleXY
                onAnimationFinished?.invoke()

                if (repeated < repeatCount) {
                    repeated++
                    set.playTogether(fadeAnimator, animatorScaleX)
                    set.start()
                }
            }

            override fun onAnimationCancel(animator: Animator) {
            }

            override fun onAnimationRepeat(animator: Animator) {
            }
        })
        // This second listener makes the view visible at every start, undoing the GONE set by the
        // previous end, so the view is shown only while animating.
        set.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {
                view.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animator: Animator) {
            }

            override fun onAnimationCancel(animator: Animator) {
            }

            override fun onAnimationRepeat(animator: Animator) {
            }
        })
        set.playTogether(fadeAnimator, animatorScaleX)
        set.start()
    }

    /**
     * Performs sliding animation from provided values
     */
    private fun slide(
        view: View,
        duration: Long,
        onAnimationFinished: (() -> Unit)? = null,
        propertyName: String,
        from: Float,
        to: Float
    ) {

        // An explicit from value is given, so the view jumps to it when the animator starts rather
        // than sliding from its current position.
        val objectAnimator = ObjectAnimator.ofPropertyValuesHolder(
            view,
            PropertyValuesHolder.ofFloat(propertyName, from, to)
        )

        // The completion callback goes to SlideListener; it may be null.
        objectAnimator.addListener(SlideListener(onAnimationFinished))

        objectAnimator.duration = duration
        objectAnimator.start()
    }

    /**
     * A null view is ignored, and only a GONE view expands. The view is made visible, then
     * measured with unbounded specs to find its natural height. It is then animated from
     * startHeight to that measured height.
     */
    fun expandView(view: View?, startHeight: Int = 0, duration: Long = ANIMATION_DURATION_MILLIS) {
        view?.let {
            if (it.visibility == View.GONE) {
                it.visibility = View.VISIBLE
                val widthSpec =
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                val heightSpec =
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                it.measure(widthSpec, heightSpec)
                val heightAnimator = heightAnimator(
                    it,
                    duration,
                    startHeight,
                    it.measuredHeight,
                    null
                )
                heightAnimator.start()
            }
        }
    }

    /**
     * startHeight defaults to the current laid-out height, or 0 for a null view. Only a VISIBLE
     * view collapses; the callback handed to the height animator sets it GONE at the end.
     */
    fun collapseView(
        view: View?,
        startHeight: Int = view?.height ?: 0,
        duration: Long = ANIMATION_DURATION_MILLIS
    ) {
        view?.let {
            if (it.visibility == View.VISIBLE) {
                val heightAnimator = heightAnimator(
                    it,
                    duration,
                    startHeight,
                    0
                ) {
                    it.visibility = View.GONE
                }
                heightAnimator.start()
            }
        }
    }

    fun slideFromTop(view: View?, duration: Long = ANIMATION_TIME_LONG) {
        view?.let {
            // The work is deferred with post. If measuredHeight is still 0 at that point, the view
            // is measured unbounded so the offset is not zero.
            it.post {
                if (it.measuredHeight == 0) {
                    it.measure(
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                    )
                }
                it.visibility = View.VISIBLE
                // Cancelling any running property animation first keeps an earlier fade or slide
                // from competing with this one.
                it.animate()?.cancel()
                it.alpha = ALPHA_FULL

                val top = it.translationY
                // The view is moved up by its own height and animated down by the same amount. For
                // example, a height of 120 goes from -120 to 0. The original translationY is
                // passed to SlideFromTopListener.
                it.translationY = -it.measuredHeight.toFloat()
                it.animate()
                    .translationYBy(it.measuredHeight.toFloat())
                    .setDuration(duration)
                    .setListener(SlideFromTopListener(it, top))
            }
        }
    }

    fun fadeInView(
        view: View?,
        duration: Long = ANIMATION_TIME_LONG,
        startDelay: Long = 0L,
        maxAlpha: Float = ALPHA_FULL,
        onAnimationFinished: (() -> Unit)? = null
    ) {
        view?.let {
            it.animate()?.cancel()
            // Alpha starts just above zero, not at 0. The view is then shown and fades to maxAlpha
            // after startDelay.
            it.alpha = 0.000001f
            it.visibility = View.VISIBLE
            it.animate()
                .alpha(maxAlpha)
                .setDuration(duration)
                .setStartDelay(startDelay)
                .setListener(FadeInListener(it, maxAlpha, onAnimationFinished))
        }
    }

    /**
     * Starts from maxAlpha (just under 1 by default) and fades to ALPHA_NONE. FadeOutListener
     * receives the view and the callback for the end of the fade.
     */
    fun fadeOutView(
        view: View?,
        duration: Long = ANIMATION_TIME_LONG,
        startDelay: Long = 0L,
        maxAlpha: Float = 0.9999999f,
        onAnimationFinished: (() -> Unit)? = null
    ) {
        view?.let {
            it.animate()?.cancel()
            it.alpha = maxAlpha
            it.animate()
                .alpha(ALPHA_NONE)
                .setDuration(duration)
                .setStartDelay(startDelay)
                .setListener(FadeOutListener(it, onAnimationFinished))
        }
    }

    fun setColorOfLottieView(view: LottieAnimationView, color: Int) {
        val filter =
            SimpleColorFilter(color)
        // The wildcard key path matches every layer, so the color filter tints the whole Lottie
        // composition.
        val keyPath = KeyPath("**")
        val callback: LottieValueCallback<ColorFilter> =
            LottieValueCallback<ColorFilter>(filter)
        view.addValueCallback(
            keyPath,
            LottieProperty.COLOR_FILTER,
            callback
        )
    }

    private fun heightAnimator(
        view: View,
        duration: Long,
        startHeight: Int,
        endHeight: Int,
        onAnimationEndCallback: (() -> Unit)? = null
    ): ValueAnimator {
        // Each frame writes the animated int into layoutParams.height and assigns layoutParams
        // back; the assignment is what requests a new layout, since mutating the height alone
        // would not.
        val heightAnimator = ValueAnimator.ofInt(startHeight, endHeight)
        heightAnimator.duration = duration
        heightAnimator.addUpdateListener { valueAnimator ->
            val value = valueAnimator.animatedValue as Int
            val layoutParams = view.layoutParams
            layoutParams.height = value
            view.layoutParams = layoutParams
        }
        heightAnimator.addListener(HeightAnimatorListener(onAnimationEndCallback))
        return heightAnimator
    }

    /**
     * Drives view.alpha frame by frame; the default duration is 200 + 50 = 250 ms.
     */
    private fun animateAlphaOfLottieView(
        view: LottieAnimationView,
        fromAlpha: Float,
        toAlpha: Float,
        duration: Long = ANIMATION_TIME_LONG + 50L
    ) {
        ValueAnimator.ofFloat(fromAlpha, toAlpha).apply {
            this.duration = duration
            addUpdateListener { animator ->
                val progress = animator.animatedValue as Float
                view.alpha = progress
            }
            start()
        }
    }

    private fun animateColorOfLottieView(
        view: LottieAnimationView,
        colorStart: Int,
        colorEnd: Int,
        duration: Long = ANIMATION_TIME_LONG + 50L
    ) {
        // ofArgb interpolates each ARGB channel separately, and every frame reapplies the tint
        // through setColorOfLottieView.
        ValueAnimator.ofArgb(colorStart, colorEnd).apply {
            this.duration = duration
            addUpdateListener { animator ->
                val color = animator.animatedValue as Int
                setColorOfLottieView(view, color)
            }
            start()
        }
    }

    /**
     * Returns width first and height second, in pixels from the activity's display metrics;
     * slideIn and slideOut pick first or second by slide direction.
     */
    private fun getScreenSize(activity: Activity): Pair<Int, Int> {
        val displayMetrics = activity.resources.displayMetrics
        return Pair(displayMetrics.widthPixels, displayMetrics.heightPixels)
    }

    fun View.animateToNewHeight() {
        // Measures with the current width as an upper bound and unbounded height, then animates
        // from the current height to the measured one over 500 ms. A measured height of 0 skips
        // the animation and leaves the height unchanged.
        measure(
            View.MeasureSpec.makeMeasureSpec(this.width, View.MeasureSpec.AT_MOST),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        val initialHeight = this.height
        val targetHeight = measuredHeight

        if (targetHeight != 0) {
            val layoutChangeAnimator = ValueAnimator.ofInt(initialHeight, targetHeight)
            layoutChangeAnimator.duration = 500
            layoutChangeAnimator.addUpdateListener {
                val newLayoutParams: ViewGroup.LayoutParams = layoutParams
                newLayoutParams.height = layoutChangeAnimator.animatedValue as Int
                layoutParams = newLayoutParams
            }
            layoutChangeAnimator.start()
        }
    }
}

/**
 * Scales the view down while it is pressed and back up when it is released or the touch is cancelled.
 * The receiver is the view on which the zoom out animation will be done
 * @param durationMillis a custom duration for the animation can be provided
 * @param action the optional click listener
 */
fun View.setZoomOutAnimation(durationMillis: Long = 100, action: (() -> Unit)?) {
    // A null action removes the touch listener entirely, so the zoom effect is active only while
    // an action is set.
    when (action) {
        null -> setOnTouchListener(null)
        else -> {
            removeCallbacks { action() }
            // Every event is consumed by returning true, so the view's own click handling never
            // runs. performClick is called on a release inside the view so click listeners and accessibility click
            // events still fire.
            setOnTouchListener { v, event ->
                when (event.action) {
                    // The press starts MBScaleAnimation with true; release and cancel start it
                    // with false.
                    MotionEvent.ACTION_DOWN -> v.startAnimation(MBScaleAnimation(true, durationMillis))
                    MotionEvent.ACTION_UP -> {
                        v.startAnimation(MBScaleAnimation(false, durationMillis))
                        // The click fires only when the finger lifts inside the view's bounds. For
                        // example, on a 200-pixel-wide view, a release at x 210 plays only the
                        // release animation.
                        if (event.x >= 0f && event.x <= v.width && event.y >= 0f && event.y <= v.height) {
                            v.performClick()
                            // Both performClick and action run, so an OnClickListener set on the
                            // view fires in addition to action.
                            action.invoke()
                        }
                    }
                    MotionEvent.ACTION_CANCEL -> {
                        // The current animation is cleared before the release animation starts, so
                        // a cancel mid-press goes straight to the release animation.
                        v.clearAnimation()
                        v.startAnimation(MBScaleAnimation(false, durationMillis))
                    }
                }
                true
            }
        }
    }
}

/**
 * Deferred with post so that children have their laid-out widths. Each child is measured at its
 * exact current width with unbounded height, and every child's layout height is then set to the
 * tallest result. For example, children measuring 80, 120 and 95 all get 120. With no children,
 * nothing changes.
 */
fun ViewGroup.adjustChildSizeByHeight() {
    this.post {
        var maxChildHeight = 0
        for (i in 0 until this.childCount) {
            val child = this.getChildAt(i)
            val childHeight =
                MeasureSpec.makeMeasureSpec(child.width, MeasureSpec.EXACTLY)
            val childWidth =
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
            child.measure(childHeight, childWidth)
            if (child.measuredHeight > maxChildHeight) {
                maxChildHeight = child.measuredHeight
            }
        }
        for (i in 0 until this.childCount) {
            val layoutParams = this.getChildAt(i).layoutParams
            layoutParams.height = maxChildHeight
            this.getChildAt(i).layoutParams = layoutParams
        }
    }
}
