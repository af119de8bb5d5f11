/*
 * Draws four grey rings centred on this layout around its first child. Each ring is 40 pixels
 * larger in radius and lighter in colour than the one inside it.
 */
package com.ixtatia.mycar.screen.shared.customview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.view.children

class ImageWithConcentricCircles @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val circlePaints = listOf(209,
                                      226,
                                      241,
                                      251).map { getPaint(it) }

    private fun getPaint(rgb: Int): Paint {
        return Paint().apply {
            color = Color.rgb(rgb, rgb, rgb)
            style = Paint.Style.STROKE
            strokeWidth = 3.toFloat()
        }
    }

    init {
        // A FrameLayout skips onDraw by default, and this turns drawing on so the circles appear.
        setWillNotDraw(false)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val xCenter = width / 2f
        val yCenter = height / 2f
        // The radius starts at half the first child's width plus 90. A 200-pixel-wide child gives
        // rings at 190, 230, 270 and 310. At least one child is needed, because first() throws on
        // an empty sequence.
        val radius = ((children.first().width/2) + 50) + 40.toFloat()

        circlePaints.forEachIndexed { index, paint ->
            canvas.drawCircle(xCenter, yCenter, radius  + (index * 40.toFloat()), paint)
        }
    }
}
