/*
 * Draws a QR scanning overlay: a translucent layer over the whole view with a centred square hole
 * cut out, and four L-shaped corner marks stroked around that hole. Each onDraw recomputes the
 * square from the current width and height, fills the background, clears the hole with a SRC_OUT
 * transfer mode, then rebuilds and strokes the shared corner path. The view fills its parent and
 * keeps a transparent background.
 */
package com.ixtatia.mycar.screen.shared.customview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.CornerPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.AttrRes
import com.ixtatia.mbuikit.utils.extensions.dpToPx
import com.ixtatia.mbuikit.utils.extensions.findColor
import com.ixtatia.mycar.core.ui.contract.R

class QrScannerOverlayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private var cornerLength: Float = dpToPx(FRAME_CORNER_LENGTH_DP).toFloat()
    private val drawingPath = Path()
    /**
     * Rounds the bend of each L-shaped corner mark with the same radius the hole uses for its
     * corners.
     */
    private val cornerPathEffect = CornerPathEffect(FRAME_CORNER_PATH_RADIUS)
    private var framePaint: Paint = Paint().apply {
        style = Paint.Style.STROKE
        color = findColor(R.color.qr_scanner_frame_color)
        strokeWidth = dpToPx(FRAME_THICKNESS_DP).toFloat()
    }

    init {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
        )
        // Besides clearing the default background, setting one lets this FrameLayout run onDraw,
        // which a ViewGroup without a background skips.
        setBackgroundColor(Color.TRANSPARENT)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The path is a reused field, so without the reset each draw would add four more corner
        // marks.
        drawingPath.reset()

        // The square's side depends only on width: for 1080 x 1920, frameLength is 540, frameLeft
        // 270 and frameTop 690, so the hole spans x 270 to 810 and y 690 to 1230.
        val frameLength = width * FRAME_LENGTH_WIDTH_RELATIVE
        val frameLeft = width / 2f - frameLength / 2
        val frameTop = height / 2f - frameLength / 2
        val rect = RectF(0f, 0f, width.toFloat(), height.toFloat())
        val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = findColor(R.color.qr_scanner_overlay_background)
            // Alpha 99 out of 255 leaves the layer about 39 percent opaque.
            alpha = 99
        }

        // draw background
        canvas.drawRect(rect, backgroundPaint)
        // With SRC_OUT, a transparent source yields transparent pixels wherever it is drawn, so
        // the round rect below erases the fill instead of painting over it.
        backgroundPaint.apply {
            color = Color.TRANSPARENT
            xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OUT)
        }

        // draw hole
        canvas.drawRoundRect(
            frameLeft,
            frameTop,
            width - frameLeft,
            height - frameTop,
            FRAME_CORNER_PATH_RADIUS,
            FRAME_CORNER_PATH_RADIUS,
            backgroundPaint,
        )

        // building corners for drawing
        drawingPath.apply {
            // Each group starts cornerLength down or up the vertical edge, runs to the corner,
            // then cornerLength along the horizontal edge; the four groups mirror this for each
            // corner.
            moveTo(frameLeft, frameTop + cornerLength)
            lineTo(frameLeft, frameTop)
            lineTo(frameLeft + cornerLength, frameTop)

            moveTo(width - frameLeft, frameTop + cornerLength)
            lineTo(width - frameLeft, frameTop)
            lineTo(width - frameLeft - cornerLength, frameTop)

            moveTo(frameLeft, height - frameTop - cornerLength)
            lineTo(frameLeft, height - frameTop)
            lineTo(frameLeft + cornerLength, height - frameTop)

            moveTo(width - frameLeft, height - frameTop - cornerLength)
            lineTo(width - frameLeft, height - frameTop)
            lineTo(width - frameLeft - cornerLength, height - frameTop)
        }

        framePaint.pathEffect = cornerPathEffect

        canvas.drawPath(drawingPath, framePaint)
    }

    private companion object {
        private const val FRAME_THICKNESS_DP = 2
        private const val FRAME_CORNER_LENGTH_DP = 60
        /**
         * Used as pixels directly, unlike the dp constants converted above.
         */
        private const val FRAME_CORNER_PATH_RADIUS = 45f
        private const val FRAME_LENGTH_WIDTH_RELATIVE = 0.5f
    }
}
