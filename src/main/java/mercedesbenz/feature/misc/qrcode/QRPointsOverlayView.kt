/*
 * setPoints replaces the stored points and calls invalidate, and the next onDraw paints each point
 * as a filled yellow dot. The points are used as given, in the view's own canvas coordinates.
 */
package mercedesbenz.feature.misc.qrcode

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.util.AttributeSet
import android.view.View

/**
 * Draws the points of the QR code that the reader found over the camera picture.
 */
class QRPointsOverlayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private var points: Array<PointF> = emptyArray()

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.YELLOW
        style = Paint.Style.FILL
    }

    fun setPoints(points: Array<PointF>?) {
        // A null array clears the overlay, because the next draw then paints no dots.
        this.points = points ?: emptyArray()
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        points.forEach { canvas.drawCircle(it.x, it.y, POINT_RADIUS, paint) }
    }

    private companion object {
        /**
         * A radius in canvas pixels, not dp, so the dots look smaller on denser screens.
         */
        const val POINT_RADIUS = 10f
    }
}
