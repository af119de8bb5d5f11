/*
 * Draws a five-pointed star with rounded tips in a Compose Canvas, sized to the smaller side of
 * its bounds. Ten vertices alternate between outer tips and inner corners and form one path. That
 * path is drawn three times: filled with the given color, darkened toward the edges by a radial
 * gradient, then outlined with a vertical gradient of the theme's control border colors.
 */
package com.branovex.mbuidesignkit.widgets.rating

import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp
import com.branovex.mbuidesignkit.mbdesigntheme.MBThemeProvider
import com.branovex.mbuidesignkit.mbdesigntheme.color.BlackAlpha200
import kotlin.math.cos
import kotlin.math.sin

@Composable
fun RatingStar(
    modifier: Modifier = Modifier,
    color: Color,
    depth: Float,
    strokeWidth: Dp
) {
    val statesControlsBorder = MBThemeProvider.colorScheme.borderControls
    Canvas(modifier = modifier) {
        val cx = size.width / 2f
        val cy = size.height / 2f
        val center = Offset(cx, cy)
        // The star fits the smaller side, so a 100x60 canvas gives outerRadius 30 and innerRadius
        // 12.
        val outerRadius = minOf(size.width, size.height) / 2f
        val innerRadius = outerRadius / 2.5f

        // Vertex i sits at -90 + 36i degrees, so index 0 points straight up and the even indices
        // are the five tips.
        val points = List(10) { i ->
            val angleDeg = -90f + i * 36f
            val angle = Math.toRadians(angleDeg.toDouble()).toFloat()
            val currentRadius = if (i % 2 == 0) outerRadius else innerRadius
            Offset(
                x = center.x + cos(angle) * currentRadius,
                y = center.y + sin(angle) * currentRadius
            )
        }
        val starPath = Path().apply {
            points.forEachIndexed { i, current ->
                val prev = points[(i - 1 + 10) % 10]
                val next = points[(i + 1) % 10]
                if (i % 2 == 0) {
                    // Outer tips are rounded with a curve whose size depends on depth
                    val nearCurrent = 1f - (depth / outerRadius)
                    // Each tip's curve starts and ends at depth/outerRadius of the way back along
                    // its edges; with depth 10 and outerRadius 50 the fraction is 0.8, and depth 0
                    // leaves a sharp tip.
                    val p0 = lerpOffset(prev, current, fraction = nearCurrent)
                    val p1 = lerpOffset(next, current, fraction = nearCurrent)

                    if (i == 0) {
                        moveTo(p0.x, p0.y)
                    } else {
                        lineTo(p0.x, p0.y)
                    }

                    // The tip is only the control point, so the curve bends toward it without
                    // reaching it.
                    quadraticBezierTo(
                        current.x, current.y,
                        p1.x, p1.y
                    )
                } else {
                    lineTo(current.x, current.y)
                }
            }
            // Closing joins the last inner corner back to the start of tip 0's curve.
            close()
        }
        drawPath(
            path = starPath,
            color = color
        )
        // The shade runs from transparent at the center to BlackAlpha200 at 1.25 outer radii, so
        // under Darken the tips darken more than the middle.
        val distance = outerRadius * 1.25f
        drawPath(
            path = starPath,
            brush = Brush.radialGradient(
                listOf(Color.Transparent, BlackAlpha200),
                center = center,
                radius = distance
            ),
            blendMode = BlendMode.Darken
        )
        drawPath(
            path = starPath,
            brush = Brush.verticalGradient(statesControlsBorder),
            style = Stroke(width = strokeWidth.value * density)
        )
    }
}

/**
 * Fraction 0 returns a and fraction 1 returns b.
 */
private fun lerpOffset(a: Offset, b: Offset, fraction: Float): Offset =
    Offset(
        x = a.x + (b.x - a.x) * fraction,
        y = a.y + (b.y - a.y) * fraction
    )
