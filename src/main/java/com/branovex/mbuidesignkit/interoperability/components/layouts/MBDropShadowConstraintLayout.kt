package com.branovex.mbuidesignkit.interoperability.components.layouts

import android.content.Context
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.branovex.mbuidesignkit.R
import com.branovex.mbuidesignkit.interoperability.utils.extensions.dpToPx

/**
 * MBDropShadowConstraintLayout
 *
 * A constraint layout that supports drop shadow and rect background.
 *
 * **Optional attributes:**
 * - `shadowColor` color of the shadow - default is from resource `R.color.mb_snackbar_shadow_start_color`
 * - `shadowBlurRadius` float value that sets the blur radius - default SHADOW_BLUR_RADIUS
 * - `shadowStrokeWidth` float value that sets the shadow stroke width - default is SHADOW_STROKE_WIDTH
 * - `enableShadow` boolean attribute - true - enables the shadow, else shadow is disabled - default is true
 * - `cornerRadius` float value that sets the corner radius - default is CORNER_RADIUS
 * - `borderHeight` float value that sets the border height - default is BORDER_HEIGHT
 *
 * @constructor MBDropShadowConstraintLayout constraint layout with drop shadow and rect background
 * @property context  [Context] the MBDropShadowConstraintLayout is running in, through which it can access the current theme, resources, etc.
 * @property attrs [AttributeSet] - The attributes of the XML tag that is inflating the view.
 * @property defStyleAttr [Int] - An attribute in the current theme that contains a reference to a style resource that supplies default values for the view. Can be 0 to not look for defaults.
 */
open class MBDropShadowConstraintLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * ShadowColor
     */
    @ColorInt
    private var shadowColor = ContextCompat.getColor(context, R.color.mb_snackbar_shadow_start_color)

    /**
     * SRC replaces destination pixels, alpha included, instead of blending. Both paints use it, so
     * whatever is drawn later overwrites what is under it.
     */
    private val porterDuffXfermode = PorterDuffXfermode(PorterDuff.Mode.SRC)

    /**
     * Holds a color resource id, not a color. It is resolved with ContextCompat.getColor on every
     * draw.
     */
    @ColorRes
    private var rectBackgroundColor = R.color.mb_snackbar_background

    private val rectPaint = Paint()

    private val shadowPaint = Paint()

    private var shadowPath = Path()

    private var clipPath = Path()

    private var rectBackgroundPath = Path()

    private var clipRectF = RectF()

    private var rectBackgroundRectF = RectF()

    /**
     * ShadowStrokeWidth
     */
    private var shadowStrokeWidth = dpToPx(0).toFloat()

    /**
     * ShadowBlurRadius
     */
    private var shadowBlurRadius = dpToPx(SHADOW_BLUR_RADIUS).toFloat()

    /**
     * EnableShadow
     */
    private var enableShadow = false

    /**
     * BorderHeight
     */
    private var borderHeight = 0f

    /**
     * CornerRadius
     */
    private var cornerRadius = dpToPx(CORNER_RADIUS).toFloat()

    /**
     * ShadowTopOffset
     */
    private var shadowTopOffset = 0f

    /**
     * ShadowBottomOffset
     */
    private var shadowBottomOffset = 0f

    /**
     * ShadowStartOffset
     */
    private var shadowStartOffset = 0f

    /**
     * ShadowEndOffset
     */
    private var shadowEndOffset = 0f

    /**
     * ShadowStartY
     */
    private var shadowStartY = Float.MIN_VALUE

    /**
     * BlurMaskFilter
     */
    private lateinit var blurMaskFilter: BlurMaskFilter

    /**
     * Init - apply attrs and apply shadow settings
     */
    init {
        // Must run before the filter is built, because shadowBlurRadius may be replaced from XML.
        // The field initializers above run first, so initAttrs can use them as fallbacks. A later
        // change to shadowBlurRadius does not rebuild the filter.
        initAttrs(attrs)
        blurMaskFilter = BlurMaskFilter(shadowBlurRadius, BlurMaskFilter.Blur.NORMAL)
        // A ViewGroup skips onDraw unless it has a background; the shadow and background are drawn there.
        setWillNotDraw(false)
    }

    /**
     * InitAttrs
     *
     * @param attrs [AttributeSet]
     */
    private fun initAttrs(attrs: AttributeSet?) {
        // With no attrs (created from code), fields keep their initial values: the shadow is
        // disabled and the stroke width is 0. With attrs, the shadow is enabled by default and the
        // stroke width is 2dp.
        attrs?.also {
            // The constructor's defStyleAttr is not passed here, so only the tag's attributes and
            // the theme's values are read.
            val ta = context.theme.obtainStyledAttributes(
                it, R.styleable.MBShadowConstraintLayout, 0, 0
            )
            shadowColor = ta.getColor(R.styleable.MBShadowConstraintLayout_shadowColor, shadowColor)
            shadowStrokeWidth = ta.getDimension(
                R.styleable.MBShadowConstraintLayout_shadowStrokeWidth, dpToPx(2).toFloat()
            )
            cornerRadius =
                ta.getDimension(R.styleable.MBShadowConstraintLayout_cornerRadius, cornerRadius)
            // getDimension returns pixels. The fallback is already in pixels, so it is not
            // converted again.
            shadowBlurRadius = ta.getDimension(
                R.styleable.MBShadowConstraintLayout_shadowBlurRadius, shadowBlurRadius
            )

            enableShadow = ta.getBoolean(R.styleable.MBShadowConstraintLayout_enableShadow, true)
            borderHeight =
                ta.getDimension(R.styleable.MBShadowConstraintLayout_borderHeight, dpToPx(10).toFloat())
            // Recycled only after the last read. The TypedArray must not be used after this.
            ta.recycle()
        }
    }

    /**
     * DispatchDraw
     *
     * Clips the canvas to a rounded rect before the children are drawn, for the round edges.
     *
     * @param canvas [Canvas]
     */
    override fun dispatchDraw(canvas: Canvas) {
        // These objects are reused on every draw pass to avoid allocating during drawing, so they
        // need a reset first.
        clipPath.reset()
        clipRectF.apply {
            top = dpToPx(0).toFloat()
            left = dpToPx(0).toFloat()
            right = canvas.width.toFloat()
            bottom = canvas.height.toFloat()
        }
        clipPath.addRoundRect(clipRectF, cornerRadius, cornerRadius, Path.Direction.CW)
        // This clip only affects the children drawn next. The shadow and background come from
        // onDraw, which runs earlier, so this clip does not trim them.
        canvas.clipPath(clipPath)
        super.dispatchDraw(canvas)
    }

    /**
     * OnDraw
     *
     * On draw is used to create the shadow and add the background color to the ConstraintLayout.
     *
     * @param canvas [Canvas]
     */
    override fun onDraw(canvas: Canvas) {
        if (enableShadow) {
            drawDropShadow(canvas = canvas)
        }
        // Drawn after the shadow. With SRC mode, the rounded background replaces the shadow
        // wherever they overlap, so swapping this order changes what is visible.
        drawRectBackground(canvas = canvas)
        super.onDraw(canvas)
    }

    /**
     * DrawRectBackground
     *
     * @param canvas [Canvas]
     */
    private fun drawRectBackground(canvas: Canvas) {
        rectPaint.apply {
            style = Paint.Style.FILL
            color = ContextCompat.getColor(context, rectBackgroundColor)
            xfermode = porterDuffXfermode
        }
        rectBackgroundRectF.apply {
            top = dpToPx(0).toFloat()
            left = dpToPx(0).toFloat()
            right = width.toFloat()
            bottom = height.toFloat()
        }
        rectBackgroundPath.reset()
        rectBackgroundPath.addRect(rectBackgroundRectF, Path.Direction.CW)
        // Uses the same cornerRadius as the children's clip, so the background's corners match the
        // clipped children's.
        canvas.drawRoundRect(rectBackgroundRectF, cornerRadius, cornerRadius, rectPaint)
    }

    /**
     * DrawDropShadow
     *
     * @param canvas [Canvas]
     */
    private fun drawDropShadow(canvas: Canvas) {
        canvas.apply {
            save()
        }

        shadowPaint.apply {
            isAntiAlias = true
            style = Paint.Style.STROKE
            color = shadowColor
            strokeWidth = shadowStrokeWidth
            xfermode = porterDuffXfermode
            maskFilter = blurMaskFilter
        }

        // The offsets are in dp and are converted on every draw. For example, at density 2, the
        // top offset of 4dp becomes 8px.
        shadowTopOffset = dpToPx(SHADOW_TOP_OFFSET).toFloat()
        shadowBottomOffset = dpToPx(SHADOW_BOTTOM_OFFSET).toFloat()
        shadowStartOffset = dpToPx(SHADOW_START_OFFSET).toFloat()
        shadowEndOffset = dpToPx(SHADOW_END_OFFSET).toFloat()

        shadowPath.reset()
        // Float.MIN_VALUE is the smallest positive float, not a negative one, so the top edge sits
        // at about shadowTopOffset. At density 2 and width 300px, the outline runs from x 4 to
        // 296, and from y 8 down to height - 4.
        shadowPath.moveTo(width + shadowEndOffset, shadowStartY + shadowTopOffset)
        shadowPath.lineTo(shadowStartOffset, shadowStartY + shadowTopOffset)
        shadowPath.lineTo(shadowStartOffset, height + shadowBottomOffset)
        shadowPath.lineTo(width + shadowEndOffset, height + shadowBottomOffset)
        shadowPath.lineTo(width + shadowEndOffset, shadowStartY + shadowTopOffset)

        canvas.drawPath(shadowPath, shadowPaint)

        canvas.apply {
            restore()
        }
    }

    /**
     * These values are in dp and are converted with dpToPx where they are used.
     */
    companion object {
        private const val BORDER_HEIGHT = 10
        private const val SHADOW_BLUR_RADIUS = 12
        private const val SHADOW_STROKE_WIDTH = 2
        private const val SHADOW_TOP_OFFSET = 4
        private const val SHADOW_BOTTOM_OFFSET = -2
        private const val SHADOW_START_OFFSET = 2
        private const val SHADOW_END_OFFSET = -2
        private const val CORNER_RADIUS = 10
    }
}
