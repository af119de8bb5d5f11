/*
 * Paints a glossy highlight over a button in two layers: a translucent white reflex in the
 * top-left corner and a blurred, tinted sliver along the bottom edge. PrimaryButtonGradient stacks
 * both in a full-size Box clipped to the caller's shape. The top layer goes first, so the bottom
 * arc paints over it where they meet. Both layers are built from fixed dp constants and relative
 * points scaled to the canvas.
 */
package com.branovex.mbuidesignkit.widgets.buttons

import android.graphics.PointF
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import com.branovex.mbuidesignkit.mbdesigntheme.color.WhiteAlpha33

private val reflexHeight = 50.dp
private val buttonReflexCornerRadius = 10.dp
private val reflexIndentDp = 10.dp
private val bottomGradientBlurOffset = 3.dp

/**
 * Each relative point is a fraction of the canvas width (x) and the 50dp reflex height (y). For
 * example, on a 300px-wide canvas at density 3 (reflex height 150px), centerBottom maps to (150,
 * 90) before the indent is applied.
 */
private val startPointRelative = PointF(0f, 0f)
private val centerTopPointRelative = PointF(0.48f, 0f)
private val centerBottomPointRelative = PointF(0.5f, 0.6f)
private val endPointRelative = PointF(0f, 0.3f)

/**
 * This is 20dp, the side of the square that bounds the quarter-circle corner arc. Half of it,
 * 10dp, is where the arc touches each edge.
 */
private val diameter = 2 * buttonReflexCornerRadius
private const val TOP_ARC_START_ANGLE = 180f
private const val TOP_ARC_SWEEP_ANGLE = 90f

/**
 * These are raw pixel coordinates, not dp, so the gradient runs from (50, -100) to (27, 100) at
 * every screen density.
 */
private val pathStartOffset = Offset(50f, -100f)
private val pathEndOffset = Offset(27f, 100f)

private const val TOP_GRADIENT_ALPHA = 0.6f

@Composable
fun PrimaryButtonGradient(
    color: Color,
    shape: Shape,
    offset: Dp = buttonReflexCornerRadius
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Transparent)
            .clip(shape)
    ) {
        // The order sets the paint order: BottomArcGradient is drawn after TopGradient, so it lies
        // on top.
        TopGradient(offset)
        BottomArcGradient(color)
    }
}

@Composable
private fun BottomArcGradient(color: Color) {
    // The blur softens everything in this Box by 3dp. The parent's clip keeps the blurred edge
    // inside the button shape.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Transparent)
            .blur(bottomGradientBlurOffset)
    ) {
        Canvas(
            modifier = Modifier.fillMaxSize(),
            onDraw = {
                fun drawBottomArcPath(): Path {
                    val arcPath = Path()
                    arcPath.moveTo(0f, size.height)
                    // The curve starts and ends at the two bottom corners. Its control points sit
                    // only 15 and 18px above the bottom, so the fill is a thin sliver. On a
                    // 300px-wide canvas, the control points are at (150, h-15) and about (85.7,
                    // h-18). The fill closes the open path back along the bottom edge.
                    arcPath.cubicTo(
                        size.width / 2, size.height - 15,  // Control point 1
                        (size.width / 3.5).toFloat(), size.height - 18,  // Control point 2
                        size.width,
                        size.height
                    )
                    return arcPath
                }

                drawPath(
                    path = drawBottomArcPath(),
                    brush = Brush.radialGradient(
                        colors = listOf(
                            color,
                            WhiteAlpha33,
                        ),
                        tileMode = TileMode.Clamp
                    ),
                    alpha = 0.6f
                )
            }
        )
    }
}

@Composable
private fun TopGradient(offset: Dp) {
    // The height is fixed at 50dp whatever the button's size. The shape reaches at most 60% of
    // that, which is 30dp.
    Canvas(
        modifier = Modifier.fillMaxSize(),
        onDraw = {
            val canvasWidth = size.width
            val canvasHeight = reflexHeight.toPx()

            fun drawArcPath(
                width: Float,
                height: Float,
                offset: Dp
            ): Path {
                val arcPath = Path()
                // The start point is (0, offset). With the default 10dp offset it equals the arc's
                // start point, so the line that arcTo draws to the arc start has zero length.
                arcPath.moveTo(
                    startPointRelative.x * width,
                    startPointRelative.y * height + offset.toPx()
                )

                // The arc bounds use the diameter converted to pixels
                arcPath.arcTo(
                    rect = Rect(
                        left = 0f,
                        top = 0f,
                        right = diameter.toPx(),
                        bottom = diameter.toPx()
                    ),
                    startAngleDegrees = TOP_ARC_START_ANGLE,
                    sweepAngleDegrees = TOP_ARC_SWEEP_ANGLE,
                    forceMoveTo = false
                )

                // With forceMoveTo false, arcTo first draws a line from the moveTo point to the
                // arc start at (0, diameter.toPx() / 2). The arc then ends at (diameter.toPx() / 2,
                // 0).
                arcPath.lineTo(
                    centerTopPointRelative.x * width + reflexIndentDp.toPx(),
                    centerTopPointRelative.y * height
                )

                // The indent moves the top point right by 10dp and this point left by 10dp, which
                // slants the reflex's right edge.
                arcPath.lineTo(
                    centerBottomPointRelative.x * width - reflexIndentDp.toPx(),
                    centerBottomPointRelative.y * height
                )

                // This point is at (10dp, 15dp). Closing the path then runs back to (0, offset) on
                // the left edge.
                arcPath.lineTo(
                    endPointRelative.x * width + buttonReflexCornerRadius.toPx(),
                    endPointRelative.y * height
                )

                arcPath.close()
                return arcPath
            }

            drawPath(
                path = drawArcPath(
                    width = canvasWidth,
                    height = canvasHeight,
                    offset = offset
                ),
                brush = Brush.linearGradient(
                    0.30f to WhiteAlpha33,
                    0.75f to Color.Transparent,
                    0.90f to Color.Transparent,
                    1.0f to Color.Transparent,
                    start = pathStartOffset,
                    end = pathEndOffset,
                    tileMode = TileMode.Clamp
                ),
                alpha = TOP_GRADIENT_ALPHA
            )
        }
    )
}
