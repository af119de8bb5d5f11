package com.branovex.mbuidesignkit.utils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp
import com.branovex.mbuidesignkit.mbdesigntheme.MBThemeProvider
import com.branovex.mbuidesignkit.ui.theme.CommonDp_1

/**
 * Draws a rounded focus outline borderPadding outside the element's bounds. It takes no layout
 * space, so neighbours do not move when focus changes.
 */
@Composable
fun Modifier.focusIndicatorBorder(
    isFocused: Boolean = false,
    borderPadding: Dp = MBThemeProvider.shape.focusIndicatorPadding,
    cornerRadius: Dp = MBThemeProvider.shape.focusIndicatorCornerRadius
): Modifier = composed {
    // When not focused, this returns the empty Modifier from composed, so no draw modifier is
    // added at all.
    if (isFocused.not()) return@composed this

    // Theme values
    val focusIndicatorBorderWidth = MBThemeProvider.shape.focusIndicatorBorderWidth
    // Theme values are read here in composition because the draw lambda is not composable. They
    // are remember keys, so a theme change rebuilds the block.
    val borderFocusIndicator = MBThemeProvider.colorScheme.borderFocusIndicator

    /**
     * Draw block to create and cache the focus indicator border around the element.
     * Uses cache to avoid recalculation of the border parameters when recomposing.
     */
    val drawBlock: CacheDrawScope.() -> DrawResult =
        remember(borderPadding, cornerRadius, focusIndicatorBorderWidth, borderFocusIndicator) {
            {
                /** Convert dp sizes to pixel units for drawing operations. */
                val toPxPadding = borderPadding.toPx()
                val toPxCornerRadius = cornerRadius.toPx()
                val toPxBorderWidth = focusIndicatorBorderWidth.toPx()

                /** Calculate the size of the border, extending beyond the original element's boundaries. */
                val borderSize = size.run { Size(width = width + 2 * toPxPadding, height = height + 2 * toPxPadding) }

                /**
                 * Draw the border over the content of the element.
                 * The border is drawn with a negative offset and with specified styles.
                 */
                onDrawWithContent {
                    drawContent() // Draw the actual element content.
                    // Drawn after drawContent so the outline sits on top of the content. For a
                    // 100x40 px element with 4 px padding, the rect starts at (-4, -4) and is
                    // 108x48.
                    drawRoundRect(
                        color = borderFocusIndicator, // Border Color.

                        /** Start position adjusted based on the padding, slightly beyond the element's bounds. */
                        topLeft = androidx.compose.ui.geometry.Offset(-toPxPadding, -toPxPadding),
                        size = borderSize, // Size of the border.
                        cornerRadius = CornerRadius(toPxCornerRadius, toPxCornerRadius), // Corner radius for rounded corners.
                        style = Stroke(toPxBorderWidth) // Stroke style with specified width.
                    )
                }
            }
        }
    // The cache block reruns when the element size changes, so borderSize follows resizes.
    drawWithCache(drawBlock)
}

@Composable
fun Modifier.circleFocusIndicatorBorder(
    isFocused: Boolean = false,
    borderPadding: Dp = CommonDp_1
): Modifier = composed {

    if (!isFocused) return@composed this

    // Theme values
    val focusIndicatorBorderWidth = MBThemeProvider.shape.focusIndicatorBorderWidth
    val borderFocusIndicator = MBThemeProvider.colorScheme.borderFocusIndicator

    /**
     * Draw block to create and cache the focus indicator border around the circular element.
     * Uses cache to avoid recalculation of the border parameters when recomposing.
     */
    val drawBlock: CacheDrawScope.() -> DrawResult =
        remember(borderPadding, focusIndicatorBorderWidth, borderFocusIndicator) {
            {
                /** Convert dp sizes to pixel units for drawing operations. */
                val toPxPadding = borderPadding.toPx()
                val toPxBorderWidth = focusIndicatorBorderWidth.toPx()

                /** Calculate the size of the border, extending beyond the original element's boundaries. */
                val borderSize = size.run { Size(width = width + 2 * toPxPadding, height = height + 2 * toPxPadding) }

                /**
                 * Draw the border over the content of the element.
                 * The border is drawn with a negative offset and with specified styles.
                 */
                onDrawWithContent {
                    drawContent() // Draw the actual element content.
                    // The radius is half the smaller side of the padded element, so a square
                    // element gets a circular outline at any size and density.
                    drawRoundRect(
                        color = borderFocusIndicator, // Border Color.

                        /** Start position adjusted based on the padding, slightly beyond the element's bounds. */
                        topLeft = Offset(-toPxPadding, -toPxPadding),
                        size = borderSize, // Size of the border.
                        cornerRadius = CornerRadius(borderSize.minDimension / 2, borderSize.minDimension / 2), // Corner radius for rounded corners.
                        style = Stroke(toPxBorderWidth) // Stroke style with specified width.
                    )
                }
            }
        }
    // drawBlock is rebuilt only when padding, stroke width or colour changes.
    drawWithCache(drawBlock)
}
