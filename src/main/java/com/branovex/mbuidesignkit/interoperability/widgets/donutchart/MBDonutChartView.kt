package com.branovex.mbuidesignkit.interoperability.widgets.donutchart

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/** A section of a donut chart: its [name], [color] and [amount], its share of the chart's cap. */
data class DonutSection(val name: String, @ColorInt val color: Int, val amount: Double)

/** How the ends of the chart's line are drawn. */
enum class DonutStrokeCap(val paintCap: Paint.Cap) {
    BUTT(Paint.Cap.BUTT)
}

/**
 * A donut chart: a ring of background colour with the sections drawn on it one after the other, clockwise from the gap
 * ([setGapAngleDegrees], 0 is three o'clock, 270 is twelve), each taking its amount's share of the [setCap] of the ring
 * (less the gap's width).
 */
class MBDonutChartView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val bounds = RectF()
    private var strokeWidth = 0f
    private var strokeCap = DonutStrokeCap.BUTT
    private var gapAngleDegrees = 270f
    private var gapWidthDegrees = 0f
    @ColorInt
    private var bgLineColor = Color.LTGRAY
    private var cap = 1f
    private var sections: List<DonutSection> = emptyList()

    fun setStrokeWidth(width: Float) = update { strokeWidth = width }

    fun setStrokeCap(cap: DonutStrokeCap) = update { strokeCap = cap }

    fun setGapAngleDegrees(degrees: Float) = update { gapAngleDegrees = degrees }

    fun setGapWidthDegrees(degrees: Float) = update { gapWidthDegrees = degrees }

    fun setBgLineColor(@ColorRes colorRes: Int) = update { bgLineColor = ContextCompat.getColor(context, colorRes) }

    fun setCap(cap: Float) = update { this.cap = cap }

    fun submitData(sections: List<DonutSection>) = update { this.sections = sections }

    private fun update(change: () -> Unit) {
        change()
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val inset = strokeWidth / 2
        bounds.set(paddingLeft + inset, paddingTop + inset, width - paddingRight - inset, height - paddingBottom - inset)
        paint.strokeWidth = strokeWidth
        paint.strokeCap = strokeCap.paintCap
        val start = gapAngleDegrees + gapWidthDegrees / 2
        val sweep = 360f - gapWidthDegrees
        paint.color = bgLineColor
        canvas.drawArc(bounds, start, sweep, false, paint)
        var angle = start
        sections.forEach { section ->
            val sectionSweep = if (cap > 0) (section.amount / cap * sweep).toFloat().coerceAtMost(start + sweep - angle) else 0f
            if (sectionSweep > 0) {
                paint.color = section.color
                canvas.drawArc(bounds, angle, sectionSweep, false, paint)
                angle += sectionSweep
            }
        }
    }
}
