/*
 * Adds an inner shadow over a composable's content. After the content is drawn, the shape is
 * filled with shadowColor in an offscreen layer. A blurred copy of the shape, moved 1.dp down, is
 * then erased from that layer, leaving a soft rim mostly along the top edge.
 */
package com.ixtatia.mycar.screen.shared.components

import android.graphics.BlurMaskFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.toRect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.unit.dp

fun Modifier.innerShadow(
    shadowColor: Color,
    shape: Shape
): Modifier {
    return this.drawWithContent {
        val blur = 1.5.dp
        val offsetY = 1.dp
        // The content is drawn first so the shadow lies on top of it.
        drawContent()

        val canvas = drawContext.canvas
        val radius = blur
        val shadowOffsetY = offsetY

        val outline = shape.createOutline(size, layoutDirection, this)
        // Set up the paint to show the shape (and shadow color)
        val paint = Paint().apply {
            color = shadowColor
        }

        canvas.apply {
            // The separate layer makes the later DST_OUT erase only the shadow fill, not the
            // content underneath; restore composites the result back.
            saveLayer(size.toRect(), paint)

            drawOutline(outline = outline, paint = paint)

            // Cut a blurred, shifted copy of the shape out of the filled layer
            paint.asFrameworkPaint().apply {
                // DST_OUT keeps the destination only where the source is absent, so the second
                // outline erases the fill.
                xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
                // The blur is set only for a positive radius; 1.5.dp becomes 4.5px at density 3.
                if (radius.toPx() > 0) {
                    maskFilter = BlurMaskFilter(
                        radius.toPx(),
                        BlurMaskFilter.Blur.NORMAL
                    )
                }
            }

            // The shift applies only to the erasing draw, and restore pops it together with the
            // layer.
            translate(0f, shadowOffsetY.toPx())
            drawOutline(outline = outline, paint = paint)
            restore()
        }
    }
}
