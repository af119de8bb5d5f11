/*
 * Builds a Compose shape that looks like a ticket: a rounded rectangle with a half-circle notch
 * cut into each side edge at the same height. createOutline hands off to getPath, which intersects
 * a rounded-rect path with the notched outline from getTicketPath, so the corner rounding and the
 * notches both apply. A companion property picks the border color from the system dark-theme
 * setting.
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

class TicketShape(
    private val circleRadius: Dp,
    private val cornerSize: CornerSize,
    private val delimiterHeight: Dp = 0.dp
) : Shape {

    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density) =
        Outline.Generic(getPath(size, density))

    private fun getPath(size: Size, density: Density): Path {
        val shape = RoundRect(
            size.toRect(), CornerRadius(cornerSize.toPx(size, density))
        )
        val roundPath = Path().apply { addRoundRect(shape) }
        val ticketPath = getTicketPath(size, density)
        // Intersect keeps only the area inside both paths, so anything the ticket path draws
        // outside the rectangle is dropped.
        return Path.combine(PathOperation.Intersect, roundPath, ticketPath)
    }

    private fun getTicketPath(size: Size, density: Density): Path {
        // Zero means no delimiter height was given, so the notches are centered vertically; for
        // example, a height of 100px puts both notch centers at y=50.
        val delimiterHeight = if (this.delimiterHeight != 0.dp) with(density) { this@TicketShape.delimiterHeight.toPx() }
        else size.height / 2
        val notchRadius = with(density) { circleRadius.toPx() }

        val circlePath = Path().apply {
            reset()
            lineTo(0f, 0f)
            lineTo(size.width, 0f)
            lineTo(size.width, delimiterHeight)
            // The bounding rect is centered on the right edge, and sweeping -180 degrees from 270
            // (top) through 180 to 90 (bottom) bends the notch inward.
            arcTo(
                Rect(
                    left = size.width - notchRadius,
                    top = delimiterHeight - notchRadius,
                    right = size.width + notchRadius,
                    bottom = delimiterHeight + notchRadius
                ), 270f, -180f, false
            )
            lineTo(size.width, size.height)
            lineTo(0f, size.height)
            lineTo(0f, delimiterHeight)
            // The sweep runs 90 to 0 to -90 to -180, so the arc ends left of x=0; the intersection
            // in getPath removes that outer part.
            arcTo(
                Rect(
                    left = 0f - notchRadius,
                    top = delimiterHeight - notchRadius,
                    right = 0f + notchRadius,
                    bottom = delimiterHeight + notchRadius
                ), 90f, -270f, false
            )
            lineTo(0f, 0f)
        }

        return circlePath
    }

    companion object {
        /**
         * The getter is composable, so it can only be read during composition.
         */
        val ticketBorderColor
            @Composable
            get() = if (isSystemInDarkTheme()) AppTheme.colors.grey2_5 else AppTheme.colors.grey3
    }
}
