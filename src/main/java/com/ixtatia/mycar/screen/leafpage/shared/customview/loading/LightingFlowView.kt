/*
 * Draws a filled rounded rectangle with a horizontal three-color gradient that keeps sliding to
 * the right, which produces a shimmer effect. The constructor reads the colors, corner radius,
 * step size, wrap factor and redraw delay from XML attributes. onMeasure then builds the gradient
 * across the measured width and puts it on the paint. onSizeChanged sizes the rectangle. Each
 * onDraw paints the rectangle, shifts the gradient by a fraction of the width and schedules the
 * next frame, so the animation is a redraw loop that repeats itself while enableAnimate is true.
 */
package com.ixtatia.mycar.screen.leafpage.shared.customview.loading

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import com.ixtatia.mycar.R

/**
 * This custom view will provide the animation/shimmer effect.
 */
class LightingFlowView : View {
    /**
     * Holds the last measured width, which sets both the gradient length and the size of each
     * animation step.
     */
    private var viewWidth: Int = 0

    private var viewColor = DEFAULT_COLOR
    private var startColor = DEFAULT_COLOR
    private var middleColor = DEFAULT_FLASH_COLOR
    private var endColor = DEFAULT_COLOR

    private var cornerSize = DEFAULT_CORNER_SIZE

    private var enableAnimate = true

    /**
     * Gives the current horizontal offset of the gradient in pixels. It grows each frame and wraps
     * back to minus one view width.
     */
    private var translate = ZERO_F
    private var percentMove: Float = DEFAULT_PERCENT_MOVE
    private var outOfViewRangeFactor: Float = DEFAULT_OUT_RANGE // 1 equal out of view range
    private var postDelay: Int = DEFAULT_POST_DELAY

    private lateinit var paint: Paint
    private lateinit var linearGradient: LinearGradient
    private lateinit var gradientMatrix: Matrix
    private lateinit var rect: RectF

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.LightingFlowView, defStyleAttr, 0)
        viewColor = typedArray.getColor(R.styleable.LightingFlowView_lfv_viewColor, DEFAULT_COLOR)
        startColor =
            typedArray.getColor(R.styleable.LightingFlowView_lfv_startColor, DEFAULT_COLOR)
        middleColor =
            typedArray.getColor(R.styleable.LightingFlowView_lfv_middleColor, DEFAULT_FLASH_COLOR)
        endColor = typedArray.getColor(R.styleable.LightingFlowView_lfv_endColor, DEFAULT_COLOR)
        cornerSize = typedArray.getDimension(R.styleable.LightingFlowView_lfv_cornerSize, DEFAULT_CORNER_SIZE)
        enableAnimate = typedArray.getBoolean(R.styleable.LightingFlowView_lfv_enableAnimate, true)
        percentMove =
            typedArray.getFloat(R.styleable.LightingFlowView_lfv_percentMove, DEFAULT_PERCENT_MOVE)
        outOfViewRangeFactor =
            typedArray.getFloat(
                R.styleable.LightingFlowView_lfv_outOfViewRangeFactor,
                DEFAULT_OUT_RANGE
            )
        postDelay =
            typedArray.getInteger(R.styleable.LightingFlowView_lfv_postInvalidateDelay, DEFAULT_POST_DELAY)
        // The attribute array is recycled once every value has been copied into a field.
        typedArray.recycle()

        // The shader is only attached later in onMeasure, once the width that the gradient needs
        // is known.
        paint = getPaint(viewColor)
        gradientMatrix = Matrix()
        rect = RectF()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        viewWidth = measuredWidth
        // The gradient spans from 0 to the view width. CLAMP extends the edge colors beyond that
        // span, so when the gradient is shifted the uncovered part shows the start or end color.
        linearGradient = LinearGradient(
            ZERO_F,
            ZERO_F,
            viewWidth.toFloat(),
            ZERO_F,
            intArrayOf(startColor, middleColor, endColor),
            null,
            Shader.TileMode.CLAMP
        ).also {
            paint.shader = it
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // The rectangle covers the whole view, so the rounded fill matches the view bounds.
        rect.set(ZERO_F, ZERO_F, w.toFloat(), h.toFloat())
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawRoundRect(rect, cornerSize, cornerSize, paint)
        if (enableAnimate) {
            // For example, with width 200, percentMove 0.1 and factor 1.5, translate grows by 20
            // each frame. Once it passes 300 it resets to -200, and the bright band re-enters from
            // the left.
            translate += viewWidth * percentMove
            if (translate > viewWidth * outOfViewRangeFactor) {
                translate = -viewWidth * 1F
            }
            gradientMatrix.setTranslate(translate, ZERO_F)
            linearGradient.setLocalMatrix(gradientMatrix)
            // Requests the next onDraw after postDelay milliseconds. The default of 50 gives about
            // 20 frames per second.
            postInvalidateDelayed(postDelay.toLong())
        }
    }

    private fun getPaint(paintColor: Int): Paint {
        return Paint().apply {
            style = Paint.Style.FILL
            color = paintColor
            isAntiAlias = true
        }
    }


    companion object {
        const val ZERO = 0
        const val ZERO_F = 0f
        const val DEFAULT_CORNER_SIZE = 10f
        const val DEFAULT_COLOR = Color.LTGRAY
        const val DEFAULT_FLASH_COLOR = Color.WHITE
        const val DEFAULT_PERCENT_MOVE = 0.1f
        const val DEFAULT_OUT_RANGE = 1.5f
        const val DEFAULT_POST_DELAY = 50
    }
}
