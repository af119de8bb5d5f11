package com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.ui.shape

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.Modifier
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
import com.ixtatia.mycar.screen.utils.MyStarPreview

/**
 * Outline with a circular notch in each side edge, centred at half the height, clipped to rounded
 * corners. delimiterWidth is stored but never read.
 */
class HorizontalTicketShape(
    private val circleRadius: Dp,
    private val cornerSize: CornerSize,
    private val delimiterWidth: Dp = 0.dp
) : Shape {

    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density) =
        Outline.Generic(getPath(size, density))

    /**
     * Intersecting with the rounded rect keeps the corner radius, and trims arc parts drawn past
     * the bounds. CornerSize.toPx resolves percent sizes against the shape size.
     */
    private fun getPath(size: Size, density: Density): Path {
        val shape = RoundRect(
            size.toRect(), CornerRadius(cornerSize.toPx(size, density))
        )
        val roundPath = Path().apply { addRoundRect(shape) }
        val ticketPath = getTicketPath(size, density)
        return Path.combine(PathOperation.Intersect, roundPath, ticketPath)
    }

    private fun getTicketPath(size: Size, density: Density): Path {
        val notchRadius = with(density) { circleRadius.toPx() }

        // Contours go clockwise in y-down coordinates. With forceMoveTo false, each arcTo first
        // draws a line from the current point to the arc's start.
        val circlePath = Path().apply {
            reset()
            lineTo(0f, 0f)
            lineTo(0f, size.height / 2 + notchRadius)
            moveTo(0f, size.height / 2)
            // Left notch: a circle of notchRadius centred on (0, height/2). For 70dp height and
            // 6.5dp radius it spans 28.5dp to 41.5dp.
            arcTo(
                Rect(
                    left = 0f - notchRadius,
                    top = size.height / 2 - notchRadius,
                    right = 0f + notchRadius,
                    bottom = size.height / 2 + notchRadius
                ), 0f, 180f, false
            )
            lineTo(0f, size.height)
            // The right edge runs at width - notchRadius, not at width. For 200dp width and 6.5dp
            // radius that is 193.5dp.
            lineTo(size.width - notchRadius, size.height)
            lineTo(size.width - notchRadius, size.height / 2)
            // Right notch: a circle centred on (width, height/2), starting at its left point and
            // sweeping over its top.
            arcTo(
                Rect(
                    left = size.width - notchRadius,
                    top = size.height / 2 - notchRadius,
                    right = size.width + notchRadius,
                    bottom = size.height / 2 + notchRadius
                ), 180f, 180f, false
            )
            lineTo(size.width - notchRadius, 0f)
            lineTo(0f, 0f)
        }

        return circlePath
    }

    companion object {
        /**
         * Read-only composable getters that only read theme colours. Dark and light system themes
         * use different shades.
         */
        val activeTicketBorderColor
            @Composable
            @ReadOnlyComposable
            get() = if (isSystemInDarkTheme()) AppTheme.colors.orange1_0 else AppTheme.colors.orange0_6

        val disableTicketBorderColor
            @Composable
            @ReadOnlyComposable
            get() = if (isSystemInDarkTheme()) AppTheme.colors.grey2_5 else AppTheme.colors.grey3_9
    }
}

@MyStarPreview
@Composable
fun ShapePreview() {
    // The third argument goes to delimiterWidth, which the outline ignores.
    val shape = HorizontalTicketShape(6.5.dp, CornerSize(8.dp), 24.dp + 8.dp)
    AppTheme {
        Column {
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
