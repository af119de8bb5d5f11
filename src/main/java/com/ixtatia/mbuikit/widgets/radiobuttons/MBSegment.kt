/*
 * A checkable segment of a segmented control: a ConstraintLayout that holds an inflated icon and
 * text and draws its own highlight when checked or pressed. The constructor reads position, icon,
 * text, checked and enabled from XML attributes. Position selects the background drawable and the
 * corner shape of the drawn highlight. setChecked updates the children, merges state_checked into
 * the drawable state through onCreateDrawableState, and notifies the registered listeners.
 * downscale shrinks the text paint in fixed steps until the measured text loses a given width,
 * then remeasures the view.
 */
package com.ixtatia.mbuikit.widgets.radiobuttons

import android.content.Context
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RadialGradient
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.core.view.isVisible
import com.ixtatia.mbuikit.R
import com.ixtatia.mbuikit.databinding.MbSegmentBinding
import com.ixtatia.mbuikit.utils.extensions.dpToPx
import com.ixtatia.mbuikit.utils.extensions.getDimenPx

/**
 * Style-aware segmented control element.
 */
public class MBSegment : ConstraintLayout, RadioCheckable {

    /**
     * The attribute integer indexes these by declaration order, so 0 maps to LEFT, 1 to CENTER and
     * 2 to RIGHT.
     */
    private enum class Position {
        LEFT,
        CENTER,
        RIGHT
    }

    /**
     * Passing this as the parent attaches the binding's icon and text as children of the segment.
     */
    private val binding = MbSegmentBinding.inflate(LayoutInflater.from(context), this)

    private var position: Position = Position.LEFT

    /**
     * Reused by measureTextWidth so each measurement fills the same Rect.
     */
    private val textBounds = Rect()

    private val listeners: MutableList<OnCheckedChangeListener> = mutableListOf()

    /**
     * Shared by every draw call and reset at the start of each highlighted onDraw, so state from
     * the previous frame never leaks into the next.
     */
    private val paint = Paint()
    private val path = Path()

    private val startReflexColor by lazy {
        ContextCompat.getColor(context, R.color.mb_button_primary_enabled_reflex_gradient_color_start)
    }

    private val startBackgroundColor by lazy {
        ContextCompat.getColor(context, R.color.mb_button_primary_background_gradient_color_start)
    }

    private val endColor by lazy { ContextCompat.getColor(context, R.color.mb_button_primary_gradient_color_end) }

    private val reflexIndent by lazy { dpToPx(REFLEX_INDENT_DP) }

    /**
     * Defined in unit space: the centre is (0.5, 0) and the radius is 0.8. drawReflex replaces its
     * local matrix on every draw to rotate it and stretch it to the view size.
     */
    private val reflexGradient by lazy {
        RadialGradient(
            centerTopPointRelative.x,
            centerTopPointRelative.y,
            .8f,
            startReflexColor,
            endColor,
            Shader.TileMode.CLAMP
        )
    }

    private val cornerRadius by lazy { getDimenPx(R.dimen.mb_button_corner_radius).toFloat() }

    /**
     * Each corner takes an x/y radius pair, in the order Path.addRoundRect reads them: top-left,
     * top-right, bottom-right, bottom-left. This array rounds only the outer left corners, and
     * reading the lazy cornerRadius here resolves the dimension during construction.
     */
    private val backgroundCornersLeft =
        floatArrayOf(
            /* topLeftRadius    = */ cornerRadius,
            /* topLeftRadius    = */ cornerRadius,
            /* topRightRadius   = */ 0f,
            /* topRightRadius   = */ 0f,
            /* bottomRightRadius= */ 0f,
            /* bottomRightRadius= */ 0f,
            /* bottomLeftRadius = */ cornerRadius,
            /* bottomLeftRadius = */ cornerRadius
        )

    private val backgroundCornersRight =
        floatArrayOf(
            /* topLeftRadius    = */ 0f,
            /* topLeftRadius    = */ 0f,
            /* topRightRadius   = */ cornerRadius,
            /* topRightRadius   = */ cornerRadius,
            /* bottomRightRadius= */ cornerRadius,
            /* bottomRightRadius= */ cornerRadius,
            /* bottomLeftRadius = */ 0f,
            /* bottomLeftRadius = */ 0f
        )

    private val backgroundCornersNone =
        floatArrayOf(0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f)


    private var iconDrawable: Drawable? = null
    private var label: String? = null

    private var checked = false

    @JvmOverloads
    public constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
            super(context, attrs, defStyleAttr) {
        // recycle runs in finally, so the TypedArray is released even if reading an attribute
        // throws.
        context.theme.obtainStyledAttributes(attrs, R.styleable.MBSegment, 0, 0).apply {
            try {
                val positionValue = getInteger(R.styleable.MBSegment_position, Position.LEFT.ordinal)
                position = Position.values()[positionValue]

                iconDrawable = getDrawable(R.styleable.MBSegment_icon)
                label = getString(R.styleable.MBSegment_android_text)
                checked = getBoolean(R.styleable.MBSegment_android_checked, false)
                // Assigning isEnabled goes through the overridden setEnabled, which also enables
                // or disables the inflated children.
                isEnabled = getBoolean(R.styleable.MBSegment_android_enabled, true)
            } finally {
                recycle()
            }
        }

        ensureHorizontalPadding()

        isClickable = true
        isFocusable = true

        when (position) {
            Position.LEFT   -> setBackgroundResource(R.drawable.mb_segment_left)
            Position.CENTER -> setBackgroundResource(R.drawable.mb_segment_center)
            Position.RIGHT  -> setBackgroundResource(R.drawable.mb_segment_right)
        }

        iconDrawable?.let {
            binding.icon.setImageDrawable(it)
            binding.icon.imageTintList = ContextCompat.getColorStateList(context, R.color.mb_segment_element_tint)
        } ?: run {
            binding.icon.isVisible = false
        }

        label?.let {
            binding.text.text = it
            binding.text.setTextColor(ContextCompat.getColorStateList(context, R.color.mb_segment_text_tint))
        } ?: run {
            binding.text.isVisible = false
        }

        // Applies the initial checked colours and drawable state; no listener can be registered
        // yet, so none is notified.
        setChecked(checked)


    }

    private val backgroundGradientWidth get() = width.toFloat()

    private val backgroundGradientHeight get() = height.toFloat()

    /**
     * Falls back to 1 when the view has no height yet, because RadialGradient rejects a radius
     * that is not positive.
     */
    private val backgroundGradientRadius get() = if (height > 0) height.toFloat() else 1f

    /**
     * A new gradient is built on each access so that it follows the current width and height.
     */
    private val backgroundGradient
        get() = RadialGradient(
            backgroundGradientWidth / 2,
            backgroundGradientHeight,
            backgroundGradientRadius,
            startBackgroundColor,
            endColor,
            Shader.TileMode.CLAMP
        )

    /**
     * Runs after super, so the highlight is painted over the background drawable; children are
     * drawn later in dispatchDraw and stay on top.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        if (!isChecked && !isPressed) {
            return
        }

        path.reset()
        paint.reset()

        // The reflex shape is drawn first, then the background gradient rect is painted over it.
        drawReflex(canvas)
        drawBackground(canvas)
    }

    private fun drawReflex(canvas: Canvas) {
        if (position == Position.LEFT) {
            // For LEFT, the path starts 2r below the top-left corner. arcTo with forceMoveTo false
            // adds a line to the arc start and sweeps 180°→270°. With r = 8 the path goes (0,16) →
            // (0,8) → arc to (8,0).
            path.moveTo(startPointRelative.x * width, startPointRelative.y * height + cornerRadius * 2)
            path.arcTo(
                0f,
                0f,
                cornerRadius * 2,
                cornerRadius * 2,
                180.0f,
                90.0f,
                false
            )
        } else {
            path.moveTo(startPointRelative.x * width, startPointRelative.y * height)
        }

        // The two centre points are offset in opposite directions by reflexIndent, which gives a
        // slanted edge. With width 100, height h and a 9px indent, the edge runs from (59,0) to
        // (41,h).
        path.lineTo(
            centerTopPointRelative.x * width + reflexIndent,
            centerTopPointRelative.y * height
        )

        path.lineTo(
            centerBottomPointRelative.x * width - reflexIndent,
            centerBottomPointRelative.y * height
        )

        if (position == Position.LEFT) {
            // For LEFT, the path runs along the bottom to (2r, h), then sweeps 90°→180° in the
            // bottom-left 2r square and ends at (0, h−r). close() then returns to the start point.
            path.lineTo(endPointRelative.x * width + cornerRadius * 2, endPointRelative.y * height)
            path.arcTo(
                endPointRelative.x * width,
                endPointRelative.y * height - cornerRadius * 2,
                endPointRelative.x * width + cornerRadius * 2,
                endPointRelative.y * height,
                90.0f,
                90.0f,
                false
            )
        } else {
            path.lineTo(endPointRelative.x * width, endPointRelative.y * height)
        }

        path.close()

        // setRotate overwrites whatever getLocalMatrix copied in. The result is a 20° rotation
        // about the unit centre, followed by scaling to pixels, so the unit gradient is stretched
        // across the view.
        val matrix = Matrix()
        reflexGradient.getLocalMatrix(matrix)
        matrix.setRotate(REFLEX_GRADIENT_ANGLE, 0.5f, 0.5f) // rotate around center
        matrix.postScale(width.toFloat(), height.toFloat()) // scale to fill the shape bounds
        reflexGradient.setLocalMatrix(matrix)

        paint.shader = reflexGradient
        canvas.drawPath(path, paint)
    }

    private fun drawBackground(canvas: Canvas) {

        val matrix = Matrix()


        // The gradient is centred at (w/2, h) with radius h. Because preTranslate is applied
        // before preScale, points are scaled first and translated second. scaleX = w/h widens the
        // radius to w, and tX keeps the centre x at w/2. scaleY shortens it vertically, and tY
        // keeps the centre at the bottom edge. Example: w=200, h=40 gives scaleX=5, tX=−400, and
        // radii of 200 across by about 21.6 down.
        val scaleX = backgroundGradientWidth / backgroundGradientRadius
        val scaleY = 1 / (1.85f)
        val tX = -(backgroundGradientWidth / 2) * (scaleX - 1)
        val tY = backgroundGradientHeight - (backgroundGradientHeight) / 1.85f

        matrix.preTranslate(tX, tY)

        matrix.preScale(backgroundGradientWidth / backgroundGradientRadius, scaleY)


        val bg = backgroundGradient
        bg.setLocalMatrix(matrix)

        paint.shader = bg

        val rect = RectF(0f, -0f, backgroundGradientWidth, backgroundGradientHeight)

        val roundPath = Path()
        // CENTER, and any other value, gets square corners.
        val cornerRadiusArray = when(position) {
            Position.LEFT -> backgroundCornersLeft
            Position.RIGHT -> backgroundCornersRight
            else -> backgroundCornersNone
        }

        roundPath.addRoundRect(rect, cornerRadiusArray, Path.Direction.CW)
        canvas.drawPath(roundPath, paint)
        // Clears the shader so the shared paint holds no state between draws.
        paint.reset()
    }

    /**
     * A start or end padding of zero or less is replaced by the mb_unit_x2 dimension; top and
     * bottom padding are kept.
     */
    private fun ensureHorizontalPadding() {
        val defaultHorizontalPadding = getDimenPx(R.dimen.mb_unit_x2)
        val startPadding = if (paddingStart > 0) paddingStart else defaultHorizontalPadding
        val endPadding = if (paddingEnd > 0) paddingEnd else defaultHorizontalPadding
        setPadding(startPadding, paddingTop, endPadding, paddingBottom)
    }

    /**
     * Propagates the state so the children's colour state lists show the disabled look.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)

        children.forEach { it.isEnabled = enabled }
    }

    /**
     * Reserves one extra slot and adds state_checked when checked, so the background selector can
     * react. refreshDrawableState in setChecked triggers this.
     */
    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        if (isChecked) {
            mergeDrawableStates(drawableState, CHECKED_STATE)
        }
        return drawableState
    }

    /**
     * Only an unchecked segment toggles, so clicking a checked segment leaves it checked. Click
     * listeners still fire through super.
     */
    override fun performClick(): Boolean {
        if (!checked) {
            toggle()
        }

        return super.performClick()
    }

    override fun isChecked(): Boolean = checked

    override fun toggle() {
        setChecked(!checked)
    }

    /**
     * No equality check is made, so listeners are notified on every call, including when the value
     * is unchanged. When checked, a fixed colour replaces the text's colour state list; unchecking
     * restores the state list.
     */
    override fun setChecked(checked: Boolean) {
        this.checked = checked
        binding.text.isChecked = checked
        if (checked) {
            binding.text.setTextColor(ContextCompat.getColor(context, R.color.ris_fix_white))
        } else {
            binding.text.setTextColor(ContextCompat.getColorStateList(context, R.color.mb_segment_text_tint))
        }
        binding.icon.isChecked = checked

        refreshDrawableState()
        listeners.forEach { it.onCheckedChanged(this, this.checked) }
    }

    override fun addOnCheckChangeListener(onCheckedChangeListener: OnCheckedChangeListener) {
        listeners.add(onCheckedChangeListener)
    }

    override fun removeOnCheckChangeListener(onCheckedChangeListener: OnCheckedChangeListener) {
        listeners.remove(onCheckedChangeListener)
    }

    /**
     * Reads the size straight from the paint, so it includes any size that downscale set without
     * calling setTextSize.
     */
    internal fun currentTextSizePx() = binding.text.paint.textSize

    /**
     * Force a given size for the text in pixel
     * @param size text size in pixel
     */
    internal fun forceTextSizePx(size: Float) = binding.text.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)

    /**
     * Shrink down the text until its measured width has dropped by the given amount of pixels
     * @param amountOfPx pixels to take away from the measured text width
     * @return text size in pixels after the downscaling steps have been executed
     */
    internal fun downscale(amountOfPx: Int): Float {
        // Example: a measured width of 120 with amountOfPx 20 targets under 100. The loop cuts 3px
        // per step until the bounds are narrower than that. The do-while always cuts at least one
        // step, even when amountOfPx is 0.
        val maxTextWidth = measureTextWidth() - amountOfPx
        var textSize = binding.text.textSize

        // Cannot scale down to negative values
        if (maxTextWidth <= 0) return textSize

        do {
            textSize -= TEXT_SCALING_STEP_PX
            binding.text.paint.textSize = textSize
        }
        while (measureTextWidth() >= maxTextWidth)

        // Remeasures at the current measured size with EXACTLY specs, so the children pick up the
        // new paint size while the segment keeps its dimensions.
        measure(
            MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(measuredHeight, MeasureSpec.EXACTLY)
        )

        return textSize
    }

    /**
     * Helper function to get the drawn width of the inner text view
     */
    private fun measureTextWidth(): Int {
        // Null text is measured as an empty string, whose bounds have width 0, so the result is 1.
        val text = binding.text.text?.toString() ?: ""

        binding.text.paint.getTextBounds(text, 0, text.length, textBounds)
        return textBounds.width() + 1
    }

    companion object {

        /** Indent of the reflex path at its center points, in dp */
        private const val REFLEX_INDENT_DP = 9

        /**
         * The pixel amount by which downscale reduces the text size on each loop pass.
         */
        private const val TEXT_SCALING_STEP_PX = 3

        /**
         * Degrees passed to Matrix.setRotate for the reflex gradient.
         */
        private const val REFLEX_GRADIENT_ANGLE = 20f

        /**
         * The state merged in onCreateDrawableState while the segment is checked.
         */
        private val CHECKED_STATE = intArrayOf(android.R.attr.state_checked)

        // Reflex path points, relative to the view size.

        // Starting point
        private val startPointRelative = PointF(0.0f, 0.0f) // left top

        // Center top point
        private val centerTopPointRelative = PointF(0.5f, 0.0f) // center top

        // Center bottom point
        private val centerBottomPointRelative = PointF(0.5f, 1.0f) // center bottom

        // End point
        private val endPointRelative = PointF(0.0f, 1.0f) // left bottom
    }


}
