/*
 * Draws a state-of-charge gauge with three parts: a 260° track open at the bottom, a filled arc
 * for the current charge, and a small marker circle at the maximum charge. Every setter ends in
 * updateLayout. Its invalidate call and the overridden requestLayout rebuild all paths, dash
 * effects and the gradient before the next onDraw, so state changes only have to write fields. A
 * charge change either jumps at once or starts a looping SocAnimation that fills, holds and fades
 * the arc, and the marker moves through its own ValueAnimator. When the view is hidden, a running
 * fill loop stops and remembers its target, and it restarts when the view becomes visible again.
 */
package com.ixtatia.mycar.screen.hometab.items.charging

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.ixtatia.mycar.R
import com.ixtatia.ris.enterprise.shared.ui.isUsingNightModeResources
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.sin

/**
 * Angles follow Canvas rules, with 0° pointing right and angles growing clockwise, so an arc
 * starting at 140° and sweeping 260° runs from lower left over the top to lower right at 40°.
 */
@SuppressLint("PrivateResource")
open class SocCircleProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Chooses how the track and charge arcs are stroked; it is read from soc_style by ordinal or
     * set through setStyle.
     */
    enum class Style {
        DASHED,
        ROUND_LINE
    }

    private lateinit var backgroundPaint: Paint
    private lateinit var socPaint: Paint
    private lateinit var maxSocPaint: Paint

    /**
     * Moves the marker between maximum values; setMaxSocValue pauses and replaces it on each new
     * value.
     */
    private var maxSocAnimation: ValueAnimator? = null
    /**
     * Looping fill animation; each animated target gets a new instance because stopAnimation
     * discards its AnimatorSet.
     */
    private var socAnimation: SocAnimation? = null
    /**
     * Target of a fill loop that was stopped while hidden; resumeSocAnimation consumes it, and
     * setSocValue clears it so an older target cannot replace a newer value.
     */
    private var resumeSoc: Int? = null

    /**
     * Holds the last value set without animation, or -1 when the charge is unknown; onDraw hides
     * the charge arc only on -1, and the animated path never assigns it.
     */
    var currentSoc: Int = 0
    /**
     * The charge arc is drawn with this value, which SocAnimation writes on each frame.
     */
    var currentAnimatedSoc: Int = 0
    /**
     * Marker position in percent; the default 50 puts it at 270°, the top of the arc.
     */
    var currentMaxSoc: Int = 50

    private val backgroundPath = Path()
    private val socPath = Path()
    private val maxSocPath = Path()

    private var drawWidth = 0f
    private var drawHeight = 0f
    /**
     * The arc's bounding box runs from padding to the view size minus padding on each axis.
     */
    private var padding = resources.getDimensionPixelSize(R.dimen.mb_margin_small)
    private var arcStrokeWidth: Float = 0f
    private var style: Style = Style.DASHED
    private var radius = 0f

    @ColorInt
    private var maxSocCircleFillColor = ContextCompat.getColor(context, R.color.ris_status_medium_darkbackground)

    @ColorInt
    private var maxSocCircleCornerColor = ContextCompat.getColor(context, R.color.ris_white)

    /**
     * Radius of the marker, used for both its fill and its outline.
     */
    private var maxSocCircleRadius: Float = resources.getDimension(R.dimen.common_dimension_6_5dp)

    /**
     * When true, applyGradientShader uses the red colors instead of the accent gradient.
     */
    private var isWarning: Boolean = false

    private val warningColors = intArrayOf(
        ContextCompat.getColor(context, R.color.soc_progress_red),
        ContextCompat.getColor(context, R.color.soc_progress_red_bright)
    )
    private val socColorsLight = intArrayOf(
        ContextCompat.getColor(context, R.color.accent_primary),
        ContextCompat.getColor(context, R.color.accent_secondary)
    )
    /**
     * Night mode reverses the accent order, so the gradient runs the other way.
     */
    private val socColorsNight = intArrayOf(
        ContextCompat.getColor(context, R.color.accent_secondary),
        ContextCompat.getColor(context, R.color.accent_primary)
    )

    /**
     * The paints are built before initAttr because it writes the resolved stroke width into two of
     * them.
     */
    init {
        backgroundPaint = Paint().apply {
            style = Paint.Style.STROKE
            color = ContextCompat.getColor(context, R.color.soc_circle_background_color)
            strokeWidth = DEFAULT_ARC_STROKE_WIDTH
            isAntiAlias = true
        }

        socPaint = Paint().apply {
            style = Paint.Style.STROKE
            color = ContextCompat.getColor(context, R.color.accent_primary)
            strokeWidth = DEFAULT_ARC_STROKE_WIDTH
            isAntiAlias = true
        }

        maxSocPaint = Paint().apply {
            style = Paint.Style.FILL
            strokeWidth = SOC_STROKE_WIDTH
            color = maxSocCircleFillColor
            isAntiAlias = true
        }
        initAttr(attrs)
    }

    /**
     * An out-of-range soc_style ordinal falls back to DASHED through getOrNull, and the TypedArray
     * is recycled even if reading throws.
     */
    private fun initAttr(attrs: AttributeSet?) {
        context.obtainStyledAttributes(attrs, R.styleable.SocCircleProgressView).apply {
            try {
                style = Style.entries.getOrNull(getInt(R.styleable.SocCircleProgressView_soc_style, Style.DASHED.ordinal))
                    ?: Style.DASHED
                arcStrokeWidth = getDimension(R.styleable.SocCircleProgressView_soc_arc_stroke_width, DEFAULT_ARC_STROKE_WIDTH)
                backgroundPaint.strokeWidth = arcStrokeWidth
                socPaint.strokeWidth = arcStrokeWidth
            } finally {
                recycle()
            }
        }
    }

    /**
     * Mirrors the whole gauge horizontally in right-to-left layouts instead of using mirrored
     * angles.
     */
    override fun onRtlPropertiesChanged(layoutDirection: Int) {
        super.onRtlPropertiesChanged(layoutDirection)
        scaleX = if (layoutDirection == LAYOUT_DIRECTION_RTL) -1f else +1f
    }

    /**
     * Example: w = 400 and padding = 16 give drawWidth = 384, radius = 192 and centerX = (16 +
     * 384) / 2 = 200.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        drawWidth = w.toFloat() - padding
        drawHeight = h.toFloat() - padding
        radius = drawWidth / 2

        calculatePaths()
        updateLayout()
    }

    /**
     * Every updateLayout passes through here, so paths and shader are rebuilt from the current
     * fields on each state change and each animation frame.
     */
    override fun requestLayout() {
        calculatePaths()
        super.requestLayout()
    }

    override fun onDraw(canvas: Canvas) {
        canvas.apply {
            drawPath(backgroundPath, backgroundPaint)

            if (currentSoc != INVALID_VALUE) {
                drawPath(socPath, socPaint)
            }

            if (currentMaxSoc != INVALID_VALUE) {
                drawMaxSocCircle(this)
            }
        }
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        if (visibility != View.VISIBLE) {
            stopSocAnimationWhileHidden()
        }
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (visibility != View.VISIBLE) {
            stopSocAnimationWhileHidden()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopSocAnimationWhileHidden()
    }

    /**
     * Window and view visibility changes and detaching all stop the loop, but only this callback
     * resumes it, because it reports the combined visibility of the view and its ancestors.
     */
    override fun onVisibilityAggregated(isVisible: Boolean) {
        super.onVisibilityAggregated(isVisible)
        if (!isVisible) {
            stopSocAnimationWhileHidden()
        } else {
            resumeSocAnimation()
        }
    }

    /**
     * The target is remembered only while the loop runs, so a second call from another callback
     * keeps the first remembered value.
     */
    private fun stopSocAnimationWhileHidden() {
        socAnimation?.takeIf { it.isAnimating }?.let { resumeSoc = it.soc }
        socAnimation?.stopAnimation()
    }

    /**
     * resumeSoc is cleared before restarting, so a repeated visible callback starts no second
     * loop.
     */
    private fun resumeSocAnimation() {
        resumeSoc?.let {
            resumeSoc = null
            animateSocProgress(it)
        }
    }

    /**
     * A null soc marks the charge unknown: both values become -1 and the charge arc is hidden.
     */
    fun setSocValue(soc: Int?, shouldAnimate: Boolean = false) {
        resumeSoc = null
        soc?.let { value ->
            if (!shouldAnimate) {
                setSocWithoutAnimation(value)
            } else {
                animateSocProgress(value)
            }
        } ?: run {
            currentSoc = INVALID_VALUE
            currentAnimatedSoc = INVALID_VALUE
            updateLayout()
        }
    }

    /**
     * Runs once from the current marker position, unlike the fill loop; a null value sets -1,
     * which hides the marker in onDraw.
     */
    fun setMaxSocValue(maxSoc: Int?) {
        maxSoc?.let {
            // When the value is unchanged the view only redraws, and the return leaves
            // setMaxSocValue itself because the enclosing lambdas are inline.
            currentMaxSoc.takeIf { it == maxSoc }?.run {
                updateLayout()
                return
            }
            maxSocAnimation?.pause()
            maxSocAnimation = null
            maxSocAnimation = ValueAnimator.ofInt(currentMaxSoc, maxSoc).apply {
                // Duration scales with the distance: 50 to 80 gives 2400 × 30 / 100 = 720 ms, and
                // -1 to 80 gives 1944 ms.
                duration = (ANIMATION_DURATION * (abs(currentMaxSoc - maxSoc) / SOC_MULTIPLIER)).toLong()
                addUpdateListener {
                    (it.animatedValue as? Int)?.let { newValue ->
                        currentMaxSoc = newValue
                        updateLayout()
                    }
                }
                start()
            }
        } ?: run {
            currentMaxSoc = INVALID_VALUE
            updateLayout()
        }
    }

    fun setStyle(style: Style) {
        this.style = style
        updateLayout()
    }

    fun setWarning(isWarning: Boolean) {
        this.isWarning = isWarning
        updateLayout()
    }

    /**
     * invalidate schedules onDraw, and requestLayout rebuilds the paths first.
     */
    fun updateLayout() {
        invalidate()
        requestLayout()
    }

    private fun drawMaxSocCircle(canvas: Canvas) {
        addMaxSocCircleToPath(canvas)
    }

    /**
     * Order matters: backgroundPath is measured while it holds a single arc, and the shader is set
     * after addSocArcToPath clears it.
     */
    private fun calculatePaths() {
        backgroundPath.reset()
        socPath.reset()
        maxSocPath.reset()

        backgroundPath.addArc(
            padding.toFloat(),
            padding.toFloat(),
            drawWidth,
            drawHeight,
            START_DEGREE,
            SWEEP_ANGLE
        )

        val pathMeasure = PathMeasure(backgroundPath, false)
        val pathLength = pathMeasure.length

        // Each of the 20 slots is 40% dash and 60% gap, so a pathLength of 1000 gives 20 px dashes
        // and 30 px gaps.
        val oneDashLength = pathLength / DASHES_AMOUNT
        val dashLength = oneDashLength * 0.4f
        val dashGap = oneDashLength * 0.6f

        addBackgroundAndSocArgToPath(dashLength, dashGap)
        addSocArcToPath()
        applyGradientShader(isWarning)
    }

    private fun addBackgroundAndSocArgToPath(dashLength: Float, dashGap: Float) {
        backgroundPath.addArc(
            padding.toFloat(),
            padding.toFloat(),
            drawWidth,
            drawHeight,
            START_DEGREE,
            SWEEP_ANGLE
        )

        // Both paints get the same cap and dash effect, so dashes on the charge arc line up with
        // those on the track.
        when (style) {
            Style.ROUND_LINE -> {
                backgroundPaint.strokeCap = Paint.Cap.ROUND
                socPaint.strokeCap = Paint.Cap.ROUND
                backgroundPaint.pathEffect = null
                socPaint.pathEffect = null
            }

            Style.DASHED -> {
                backgroundPaint.strokeCap = Paint.Cap.BUTT
                socPaint.strokeCap = Paint.Cap.BUTT
                // The gap is stretched by 1/19: a 20 px dash and a 30 px gap make a period of
                // about 51.6 px, so about 19.4 periods fit a 1000 px arc.
                backgroundPaint.pathEffect = DashPathEffect(
                    floatArrayOf(dashLength, dashGap + dashGap / 19),
                    0f
                )
                socPaint.pathEffect = DashPathEffect(
                    floatArrayOf(dashLength, dashGap + dashGap / 19),
                    0f
                )
            }
        }
    }

    private fun addSocArcToPath() {
        socPaint.shader = null

        // The sweep is proportional to the animated value, so 50 gives 0.5 × 260 = 130°.
        val currentSweepAngle = (currentAnimatedSoc / SOC_MULTIPLIER) * SWEEP_ANGLE

        socPath.addArc(
            padding.toFloat(),
            padding.toFloat(),
            drawWidth,
            drawHeight,
            START_DEGREE,
            currentSweepAngle
        )
    }

    /**
     * SweepGradient positions are fractions of a full turn, so the second color is reached where
     * the charge ends: 130° / 360 ≈ 0.36 for 50%.
     */
    private fun applyGradientShader(isWarning: Boolean) {
        val currentSweepAngle = (currentAnimatedSoc / SOC_MULTIPLIER) * SWEEP_ANGLE

        val positions = floatArrayOf(
            0f,
            currentSweepAngle / FULL_DEGREE
        )

        val shader = SweepGradient(
            centerX,
            centerY,
            if (isWarning) warningColors else socColors,
            positions
        ).apply {
            // A SweepGradient starts at 0°; rotating it 135° around the center moves that start
            // just before the arc's 140° start.
            setLocalMatrix(Matrix().apply {
                preRotate(
                    GRADIENT_START_DEGREE,
                    centerX,
                    centerY
                )
            })
        }
        socPaint.shader = shader
    }

    /**
     * Read on each shader rebuild, so a theme change shows the next time the paths are rebuilt.
     */
    private val socColors: IntArray
        get() = if (resources.isUsingNightModeResources()) socColorsNight else socColorsLight

    /**
     * maxSoc 50 gives 130 + 140 = 270°, straight up. The canvas is moved to that point on a circle
     * of radius around the center and rotated by the angle, so the circle's offset is applied
     * along the arc's local direction.
     */
    private fun addMaxSocCircleToPath(canvas: Canvas) {
        canvas.apply {
            this.save()
            val angle = (currentMaxSoc / SOC_MULTIPLIER) * SWEEP_ANGLE + START_DEGREE

            val translateX = getXPosition(angle)
            val translateY = getYPosition(angle)

            translate(translateX, translateY)
            rotate(angle)

            // The fill is drawn first, then an outline in the corner color with the 5 px stroke
            // from init; restore undoes the move and rotation.
            maxSocPaint.style = Paint.Style.FILL
            maxSocPaint.color = maxSocCircleFillColor
            drawCircle(
                -maxSocCircleRadius / 2 - 2.5f,
                -maxSocCircleRadius / 2 - 2.5f,
                maxSocCircleRadius,
                maxSocPaint
            )

            maxSocPaint.color = maxSocCircleCornerColor
            maxSocPaint.style = Paint.Style.STROKE
            drawCircle(
                -maxSocCircleRadius / 2 - 2.5f,
                -maxSocCircleRadius / 2 - 2.5f,
                maxSocCircleRadius,
                maxSocPaint
            )
            this.restore()
        }
    }

    private fun getXPosition(degree: Float) = (centerX + radius * cos(Math.toRadians(degree.toDouble()))).toFloat()

    private fun getYPosition(degree: Float) = (centerY + radius * sin(Math.toRadians(degree.toDouble()))).toFloat()

    /**
     * Equals w / 2, since drawWidth is w minus padding.
     */
    private val centerX: Float
        get() = (padding + drawWidth) / 2f

    private val centerY: Float
        get() = (padding + drawHeight) / 2f

    /**
     * Alpha is restored because a fade step may have left the charge arc transparent.
     */
    private fun setSocWithoutAnimation(soc: Int) {
        socAnimation?.stopAnimation()
        currentSoc = soc
        socPaint.alpha = FULL_ALPHA
        currentAnimatedSoc = currentSoc
        updateLayout()
    }

    private fun animateSocProgress(soc: Int) {
        socPaint.alpha = FULL_ALPHA
        // A loop already running toward the same value is kept, so repeated updates with the same
        // charge do not restart it.
        socAnimation?.takeIf { it.isAnimating && it.soc == soc }?.let { return }
        socAnimation?.stopAnimation()
        socAnimation = SocAnimation(this).also {
            it.startAnimation(soc)
        }
    }

    /**
     * Plays fill, hold and fade in sequence and restarts the set each time it ends until
     * stopAnimation; an instance serves one start, because stopAnimation drops its set.
     */
    class SocAnimation(val socCircleProgressView: SocCircleProgressView) {
        private var socAnimatorSet: AnimatorSet? = AnimatorSet()
        var isAnimating: Boolean = false
        var soc = 0

        fun startAnimation(soc: Int) {
            this.soc = soc
            isAnimating = true
            socAnimatorSet?.let { set ->
                set.playSequentially(createAnimationList(soc))
                set.start()

                // This end listener makes the sequence loop; the isAnimating check keeps a stop
                // from restarting it.
                set.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}
                    override fun onAnimationEnd(animation: Animator) {
                        if (isAnimating) {
                            set.start()
                        }
                    }

                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationRepeat(animation: Animator) {}
                })
            }
        }

        /**
         * isAnimating is cleared and listeners are removed before end(), so the final values end()
         * emits are ignored and the set does not restart.
         */
        fun stopAnimation() {
            isAnimating = false
            socAnimatorSet?.removeAllListeners()
            socAnimatorSet?.childAnimations?.forEach {
                it.removeAllListeners()
            }
            socAnimatorSet?.end()
            socAnimatorSet?.cancel()
            socAnimatorSet = null
        }

        private fun createAnimationList(soc: Int) = listOf(
            ObjectAnimator.ofInt(0, soc).apply {
                // Fill time scales with the target: 80% fills in 2400 × 0.8 = 1920 ms.
                duration = (ANIMATION_DURATION * (soc / SOC_MULTIPLIER)).toLong()
                addUpdateListener {
                    if (isAnimating) {
                        (it.animatedValue as? Int)?.let { value ->
                            socCircleProgressView.currentAnimatedSoc = value
                            socCircleProgressView.updateLayout()
                        }
                    }
                }
                addListener(object : Animator.AnimatorListener {
                    // Each loop starts at full alpha, undoing the last fade.
                    override fun onAnimationStart(animation: Animator) {
                        socCircleProgressView.socPaint.alpha = FULL_ALPHA
                    }

                    override fun onAnimationEnd(animation: Animator) {}
                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationRepeat(animation: Animator) {}
                })
            },
            ValueAnimator.ofFloat(0f, 1f).apply {
                duration = ANIMATION_DURATION_BEFORE_FADE_OUT
            },
            ObjectAnimator.ofInt(FULL_ALPHA, 0).apply {
                duration = ANIMATION_DURATION_FADE_OUT
                addUpdateListener {
                    if (isAnimating) {
                        (it.animatedValue as? Int)?.let { value ->
                            socCircleProgressView.socPaint.alpha = value
                            socCircleProgressView.updateLayout()
                        }
                    }
                }
            }
        )
    }

    companion object {
        /**
         * Pixel stroke width used when the layout gives no soc_arc_stroke_width.
         */
        const val DEFAULT_ARC_STROKE_WIDTH = 55f
        /**
         * START_DEGREE plus SWEEP_ANGLE reaches 400°, which leaves a 100° opening centered on 90°,
         * the bottom.
         */
        const val SWEEP_ANGLE = 260f
        const val START_DEGREE = 140f
        const val DASHES_AMOUNT = 20
        const val SOC_STROKE_WIDTH = 5f
        const val GRADIENT_START_DEGREE = 135f
        private const val ANIMATION_DURATION = 2400L
        private const val FULL_ALPHA = 255
        private const val INVALID_VALUE = -1
        private const val END_DEGREE = 400f
        /**
         * Charge values are percentages; dividing by this gives fractions of the sweep and of
         * ANIMATION_DURATION.
         */
        private const val SOC_MULTIPLIER = 100f
        private const val FULL_DEGREE = 360f
        private const val ANIMATION_DURATION_BEFORE_FADE_OUT = 200L
        private const val ANIMATION_DURATION_FADE_OUT = 200L
    }
}
