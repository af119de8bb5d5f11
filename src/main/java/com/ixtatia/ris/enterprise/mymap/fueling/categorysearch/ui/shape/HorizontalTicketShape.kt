/*
 * Draws a ticket-like Compose outline: a rounded rectangle with half-circle notches cut into its
 * top and bottom edges at one horizontal position. createOutline builds the notched path and
 * intersects it with the rounded rectangle, so the corners stay rounded and the notches stay in
 * place. The companion holds theme-dependent border colours for active and disabled tickets, and a
 * preview shows the shape with both.
 */
package com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.ui.shape

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.toRect
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathOperation
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import com.ixtatia.mycar.core.ui.theme.AppTheme
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Surface
import androidx.compose.ui.Modifier
import com.ixtatia.mycar.screen.utils.MyStarPreview

/**
 * delimiterWidth sets the notch centre's distance from the left edge; the default of zero centres
 * the notches horizontally instead.
 */
class HorizontalTicketShape(
    private val circleRadius: Dp,
    private val cornerSize: CornerSize,
    private val delimiterWidth: Dp = 0.dp
) : Shape {
    companion object {
        /**
         * A Composable getter, so it can only be read during composition; it picks a darker grey
         * in dark theme.
         */
        val disableTicketBorderColor
            @Composable
            get() =
                if (isSystemInDarkTheme()) {
                    AppTheme.colors.grey2_75
                } else {
                    AppTheme.colors.grey3
                }
        val activeTicketBorderColor
            @Composable
            get() = AppTheme.colors.accentPrimary
    }

    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline =
        Outline.Generic(getPath(size, density))

    private fun getPath(size: Size, density: Density): Path {
        // The corner radius is resolved against the actual size, so percentage-based CornerSize
        // values also work.
        val roundRect = RoundRect(rect = size.toRect(), cornerRadius = CornerRadius(cornerSize.toPx(size, density)))
        val roundedRectPath = Path().apply { addRoundRect(roundRect) }
        val ticketPath = getTicketPath(size, density)
        // Intersecting keeps only the area inside both paths: the rounded corners come from the
        // rectangle and the notches come from the ticket path.
        return Path.combine(PathOperation.Intersect, roundedRectPath, ticketPath)
    }

    // Cuts half-circle notches into the top and bottom edges at the delimiter position
    private fun getTicketPath(size: Size, density: Density): Path {
        // Example from the preview: a 32dp delimiter puts the notch centre 32dp from the left
        // edge; without a delimiter a 200dp-wide shape would get its centre at 100dp.
        val shapeWidth = if (delimiterWidth != 0.dp) with(density) { delimiterWidth.toPx() } else size.width / 2

        val circleRadiusPx = with(density) { circleRadius.toPx() }
        val outerPath = Path().apply {
            reset()
            lineTo(x = 0f, y = 0f)
            lineTo(x = 0f, y = size.height)
            // The bottom edge stops one radius short of the notch centre so the arc can start
            // there.
            lineTo(x = shapeWidth - circleRadiusPx, y = size.height)

            // The arc's circle is centred on the bottom edge; going clockwise from 180 through 270
            // degrees bends it upward into the shape. With radius 6.5dp and centre 32dp it spans
            // 25.5dp to 38.5dp.
            arcTo(
                rect = Rect(
                    left = shapeWidth - circleRadiusPx,
                    top = size.height - circleRadiusPx,
                    right = shapeWidth + circleRadiusPx,
                    bottom = size.height + circleRadiusPx
                ),
                startAngleDegrees = 180f,
                sweepAngleDegrees = 180f,
                forceMoveTo = false
            )

            lineTo(x = size.width, y = size.height)
            lineTo(x = size.width, y = 0f)
            // The path runs back along the top edge from the right and stops one radius past the
            // notch centre.
            lineTo(x = shapeWidth + circleRadiusPx, y = 0f)

            // This circle is centred on the top edge; sweeping from 0 through 90 degrees bends the
            // arc downward, cutting the top notch.
            arcTo(
                rect = Rect(
                    left = shapeWidth - circleRadiusPx,
                    top = 0f - circleRadiusPx,
                    right = shapeWidth + circleRadiusPx,
                    bottom = 0f + circleRadiusPx
                ),
                startAngleDegrees = 0f,
                sweepAngleDegrees = 180f,
                forceMoveTo = false
            )
        }
        return outerPath
    }
}

@MyStarPreview
@Composable
fun ShapePreview() {
    // The delimiter is given as 24dp plus 8dp, placing the notches 32dp from the left edge.
    val shape = HorizontalTicketShape(6.5.dp, CornerSize(8.dp), 24.dp + 8.dp)
    AppTheme {
        Column {
            // The same shape is drawn twice with the active and then the disabled border colour,
            // so both states can be compared.
            Surface(
                modifier = Modifier.size(200.dp, 70.dp),
                shape = shape,
                color = AppTheme.colors.surface1,
                border = BorderStroke(1.dp, HorizontalTicketShape.activeTicketBorderColor)
            ) {
            }
            Spacer(Modifier.size(16.dp))
            Surface(
                modifier = Modifier.size(200.dp, 70.dp),
                shape = shape,
                color = AppTheme.colors.surface1,
                border = BorderStroke(1.dp, HorizontalTicketShape.disableTicketBorderColor)
            ) {
            }
        }
    }
}
