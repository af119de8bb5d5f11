/*
 * Draws a fixed grey placeholder shape, either a filled rectangle or a circle, as a stand-alone
 * view. The shape is chosen once in init from the skeletonType attribute index. Its default pixel
 * sizes come from that shape's dimen resources and serve as the preferred sizes that onMeasure
 * reconciles with the parent's measure specs.
 */
package com.branovex.mbuidesignkit.interoperability.widgets.empty

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.annotation.DimenRes
import androidx.annotation.Dimension
import com.branovex.mbuidesignkit.R
import com.branovex.mbuidesignkit.interoperability.utils.extensions.findColor
import com.branovex.mbuidesignkit.interoperability.utils.extensions.getInt
import com.branovex.mbuidesignkit.interoperability.utils.extensions.obtainTypedArrayOrNull
import kotlin.math.min

@Deprecated(message = "This component will be supported only for Design 1.0, and is deprecated under 2.0 theming and design.")
class MBSkeletonView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    /**
     * Attribute values index into entries, so 0 means RECTANGLE and 1 means OVAL; reordering the
     * constants changes what XML values mean.
     */
    private enum class Type(@DimenRes val widthRes: Int, @DimenRes val heightRes: Int) {
        RECTANGLE(R.dimen.mb_skeleton_rectangle_default_width, R.dimen.mb_skeleton_rectangle_default_height),
        OVAL(R.dimen.mb_skeleton_oval_default_size, R.dimen.mb_skeleton_oval_default_size)
    }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = this@MBSkeletonView.findColor(R.color.grey_3)
    }

    private val type: Type
    @Dimension
    private val widthPx: Int
    @Dimension
    private val heightPx: Int

    init {
        val attributes = obtainTypedArrayOrNull(attrs, R.styleable.MBSkeletonView)
        val typeIndex = attributes.getInt(R.styleable.MBSkeletonView_skeletonType, -1)
        // A missing attribute (-1) or an out-of-range index falls back to RECTANGLE.
        type = if (typeIndex >= 0 && typeIndex < Type.entries.size) Type.entries[typeIndex] else Type.RECTANGLE
        // Resolved once; these sizes are used only as preferred sizes during measuring.
        widthPx = resources.getDimensionPixelSize(type.widthRes)
        heightPx = resources.getDimensionPixelSize(type.heightRes)
        attributes?.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
                getDefaultMeasurement(widthPx, widthMeasureSpec),
                getDefaultMeasurement(heightPx, heightMeasureSpec)
        )
    }

    /**
     * For example, with a default of 120: EXACTLY 200 gives 200, AT_MOST 80 gives 80, AT_MOST 300
     * gives 120, and UNSPECIFIED gives 120.
     */
    private fun getDefaultMeasurement(defaultSize: Int, measureSpec: Int): Int {
        val specMode = MeasureSpec.getMode(measureSpec)
        val specSize = MeasureSpec.getSize(measureSpec)

        return when (specMode) {
            // This means the size of this view has been given.
            MeasureSpec.EXACTLY -> specSize
            // Take the minimum of the preferred size and the available size.
            MeasureSpec.AT_MOST -> min(defaultSize, specSize)
            // This means the size of this view has not been given.
            // e.g. the preferred default width is used by ScrollView.
            MeasureSpec.UNSPECIFIED -> defaultSize
            // Otherwise return the default size.
            else -> defaultSize
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        when (type) {
            // Fills the whole view, ignoring padding.
            Type.RECTANGLE -> canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)
            // The pivot is at the view's center unless it has been set elsewhere, and the radius
            // is half the shorter side; for example, a 100 by 60 view gets a circle of radius 30.
            Type.OVAL -> canvas.drawCircle(pivotX, pivotY, min(width, height) / 2f, paint)
        }
    }
}
