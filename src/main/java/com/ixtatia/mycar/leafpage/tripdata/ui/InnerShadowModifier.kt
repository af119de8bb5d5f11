/*
 * Draws an inner shadow on top of a composable's content, along the inside edge of its shape. A
 * layer is filled with the shape's outline in the given color. The same outline is then drawn
 * again in black with DST_OUT blending and an optional blur, which erases the inside of the fill.
 * What is left is the colored band where the blur fades at the edge.
 */
package com.ixtatia.mycar.leafpage.tripdata.ui

import android.graphics.BlurMaskFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.unit.Dp

fun Modifier.innerShadow(
        shape: Shape,
        color: Color,
        blur: Dp
): Modifier =
        drawWithContent {
            // Content is drawn first so the shadow lands on top of it.
            drawContent()
            val rect = Rect(Offset.Zero, size)
            // One Paint serves the layer, the fill and the erase pass, and it is changed after the
            // fill, so the order of draws matters.
            val paint = Paint().apply {
                this.color = color
                this.isAntiAlias = true
            }

            val outline = shape.createOutline(size, layoutDirection, this)

            drawIntoCanvas {
                it.saveLayer(rect, paint)
                it.drawOutline(outline, paint)
                // Punch the blurred outline out of the filled layer to leave only the inner edge
                paint.asFrameworkPaint().apply {
                    this.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
                    // With zero blur no mask filter is set, and the erase pass removes the whole
                    // outline with a hard edge.
                    if (blur.toPx() > 0) {
                        this.maskFilter = BlurMaskFilter(blur.toPx(), BlurMaskFilter.Blur.NORMAL)
                    }
                }
                // DST_OUT uses only the source alpha, so an opaque color erases fully wherever the
                // blurred outline is solid.
                paint.color = Color.Black
                it.drawOutline(outline, paint)
                it.restore()
            }
        }
