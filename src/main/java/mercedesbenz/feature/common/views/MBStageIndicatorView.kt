/*
 * Draws a flow's progress as equal bars, 4 dp tall, that fill the view's width with 4 dp gaps
 * between them. Setting stages or selectedStage schedules a redraw, and onDraw recomputes the bar
 * widths from the current width each time.
 */
package mercedesbenz.feature.common.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * A row of [stages] bars, one per step of a flow; the bars up to [selectedStage] (counted from 1)
 * are filled, the others light.
 */
class MBStageIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    /**
     * invalidate makes a new count show at the next draw.
     */
    var stages: Int = 0
        set(value) {
            field = value
            invalidate()
        }

    var selectedStage: Int = 0
        set(value) {
            field = value
            invalidate()
        }

    private val donePaint = Paint().apply { color = Color.rgb(0, 120, 214) }
    private val openPaint = Paint().apply { color = Color.rgb(217, 217, 217) }
    /**
     * The gap in pixels: 4 dp times the screen density, e.g. 12 px at density 3.
     */
    private val gap = 4 * resources.displayMetrics.density

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The bar height the view asks for; resolveSize lets an exact or smaller height from the
        // parent win.
        val height = (4 * resources.displayMetrics.density).toInt()
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Zero or negative stages draw nothing, which also keeps the division below from dividing
        // by zero.
        if (stages <= 0) return
        // Each bar's width; e.g. a width of 400 px at density 1 with 4 stages gives (400 - 3 * 4)
        // / 4 = 97 px, so the bars start at 0, 101, 202 and 303.
        val width = (width - gap * (stages - 1)) / stages
        for (stage in 1..stages) {
            val left = (stage - 1) * (width + gap)
            // Bars 1 to selectedStage use the blue paint; a selectedStage of 0 leaves every bar
            // light.
            canvas.drawRect(left, 0f, left + width, height.toFloat(), if (stage <= selectedStage) donePaint else openPaint)
        }
    }
}
