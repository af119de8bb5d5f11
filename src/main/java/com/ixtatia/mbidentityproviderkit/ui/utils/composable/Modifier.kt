/*
 * Provides a Modifier extension that, outside dark mode, paints a filled rounded rectangle behind
 * the element's content. The supplied modifier is chained after the receiver. In dark mode the
 * receiver comes back unchanged.
 */
package com.ixtatia.mbidentityproviderkit.ui.utils.composable

import android.content.Context
import android.graphics.BlurMaskFilter
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.ixtatia.mbidentityproviderkit.ui.utils.view.isUsingDarkMode

// Draws a shadow behind the content; in dark mode no shadow is drawn.
fun Modifier.shadow(
    context: Context,
    modifier: Modifier = Modifier,
    color: Color = Color.Black,
    borderRadius: Dp = 0.dp,
    blurRadius: Dp = 0.dp,
    offsetY: Dp = 0.dp,
    offsetX: Dp = 0.dp,
    spread: Dp = 0.dp,
): Modifier {
    return if (!context.isUsingDarkMode()) {
        then(
            modifier.drawBehind {
                // Drawing goes straight to the canvas through a framework-backed Paint, so a blur
                // mask filter can be attached to it.
                this.drawContext.canvas.apply {
                    val paint = Paint()
                    val frameworkPaint = paint.asFrameworkPaint()
                    val spreadPixel = spread.toPx()
                    // Spread grows the rectangle on every side, and the offsets shift its left and
                    // top edges; at density 1, spread 4dp and offsetX 2dp give left = -4 + 2 = -2
                    // px.
                    val leftPixel = (0f - spreadPixel) + offsetX.toPx()
                    val topPixel = (0f - spreadPixel) + offsetY.toPx()
                    val rightPixel = (size.width + spreadPixel)
                    val bottomPixel = (size.height + spreadPixel)

                    // With a zero blur radius no mask filter is attached, so the rectangle keeps
                    // hard edges.
                    if (blurRadius != 0.dp) {
                        frameworkPaint.maskFilter =
                            (BlurMaskFilter(blurRadius.toPx(), BlurMaskFilter.Blur.NORMAL))
                    }

                    // The colour goes on the framework paint, which is the object backing the
                    // Compose paint passed to drawRoundRect.
                    frameworkPaint.color = color.toArgb()
                    drawRoundRect(
                        left = leftPixel,
                        top = topPixel,
                        right = rightPixel,
                        bottom = bottomPixel,
                        radiusX = borderRadius.toPx(),
                        radiusY = borderRadius.toPx(),
                        paint
                    )
                }
            }
        )
    } else {
        this
    }
}
