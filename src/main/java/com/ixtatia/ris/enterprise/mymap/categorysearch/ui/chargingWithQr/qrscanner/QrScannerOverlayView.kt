/*
 * Draws a scan-frame overlay over whatever lies beneath this layout: onDraw dims the whole view
 * with semi-transparent black, then clears a centred rounded square whose side is half the view
 * width. It then strokes four L-shaped white brackets on that square's corners. All sizes are
 * recomputed from width and height on every draw, so the frame follows resizes without extra
 * state. Only the reused path and the frame paint persist between draws.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.ui.chargingWithQr.qrscanner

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

import com.ixtatia.mbuikit.utils.extensions.dpToPx
import com.ixtatia.mbuikit.utils.extensions.findColor
import com.ixtatia.ris.enterprise.mymap.shared.R

class QrScannerOverlayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Length in pixels of each arm of a corner bracket, converted from dp once at construction.
     */
    private var cornerLength = dpToPx(FRAME_CORNER_LENGTH_DP).toFloat()
    private val drawingPath = Path()

    private var framePaint = Paint().apply {
        style = Paint.Style.STROKE
        color = findColor(R.color.white)
        strokeWidth = dpToPx(FRAME_THICKNESS_DP).toFloat()
    }

    /**
     * Rounds the right angle where the two arms of each bracket meet, using the same radius as the
     * cleared window's corners.
     */
    private val cornerPathEffect = CornerPathEffect(FRAME_CORNER_PATH_RADIUS)

    /**
     * Fills the parent with a transparent background, so only what onDraw paints is visible.
     */
    init {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        setBackgroundColor(Color.TRANSPARENT)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The path is reused across draws, so it must be emptied first or brackets from earlier
        // frames would pile up.
        drawingPath.reset()
        // For a 1080×1920 view: frameLength 540, horizontalMargin 270, verticalMargin 690, so the
        // window spans (270, 690) to (810, 1230).
        val frameLength = width * FRAME_LENGTH_WIDTH_RELATIVE
        val horizontalMargin = width / 2f - frameLength / 2f
        val verticalMargin = height / 2f - frameLength / 2f
        val backgroundOverlay = RectF(0f, 0f, width.toFloat(), height.toFloat())
        val overlayPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = findColor(R.color.mb_black)
            // Alpha 99 of 255 keeps the dimmed area partly see-through.
            alpha = 99
        }
        canvas.drawRect(backgroundOverlay, overlayPaint)
        // Cut the scan window out of the dimmed background
        overlayPaint.color = Color.TRANSPARENT
        // With SRC_OUT, a transparent source leaves zero alpha wherever it is drawn, which clears
        // that part of the dim layer.
        overlayPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OUT)
        canvas.drawRoundRect(
            horizontalMargin,
            verticalMargin,
            width - horizontalMargin,
            height - verticalMargin,
            FRAME_CORNER_PATH_RADIUS,
            FRAME_CORNER_PATH_RADIUS,
            overlayPaint
        )
        // Each moveTo starts a separate bracket: from the end of its vertical arm to the corner,
        // then along its horizontal arm. This one is top-left; the next three mirror it to the
        // other corners.
        drawingPath.moveTo(horizontalMargin, cornerLength + verticalMargin)
        drawingPath.lineTo(horizontalMargin, verticalMargin)
        drawingPath.lineTo(cornerLength + horizontalMargin, verticalMargin)

        drawingPath.moveTo(width - horizontalMargin, cornerLength + verticalMargin)
        drawingPath.lineTo(width - horizontalMargin, verticalMargin)
        drawingPath.lineTo(width - horizontalMargin - cornerLength, verticalMargin)

        drawingPath.moveTo(horizontalMargin, height - verticalMargin - cornerLength)
        drawingPath.lineTo(horizontalMargin, height - verticalMargin)
        drawingPath.lineTo(cornerLength + horizontalMargin, height - verticalMargin)

        drawingPath.moveTo(width - horizontalMargin, height - verticalMargin - cornerLength)
        drawingPath.lineTo(width - horizontalMargin, height - verticalMargin)
        drawingPath.lineTo(width - horizontalMargin - cornerLength, height - verticalMargin)

        framePaint.pathEffect = cornerPathEffect
        canvas.drawPath(drawingPath, framePaint)
    }

    private companion object {
        @Deprecated("Delete after the QR Scanner implementation")
        private const val FRAME_LENGTH_WIDTH_RELATIVE = 0.5f

        @Deprecated("Delete after the QR Scanner implementation")
        private const val FRAME_THICKNESS_DP = 2

        @Deprecated("Delete after the QR Scanner implementation")
        private const val FRAME_CORNER_LENGTH_DP = 60

        @Deprecated("Delete after the QR Scanner implementation")
        private const val FRAME_CORNER_PATH_RADIUS = 45f
    }
}
