/*
 * Shared Compose helpers for the design kit: gradient shadow strips, a fixed spacer, a
 * disabled-opacity modifier, right-to-left mirroring, null-tolerant string checks, icon drawing
 * from an MBIcon, pixel-to-Dp conversion, and a stop dot for a linear progress track. The shadow
 * and opacity helpers read MBThemeProvider, so they must run inside composition. drawStopIndicator
 * instead draws into a DrawScope the caller supplies.
 */
package com.branovex.mbuidesignkit.utils

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.scale
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import com.branovex.mbuidesignkit.mbdesigntheme.MBThemeProvider
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x2
import kotlin.math.min

const val EMPTY_STRING = ""
private const val NULL_TEXT = "null"

@Composable
fun MBShadowTop(modifier: Modifier = Modifier) {
    // The gradient runs from the theme shadow color at the top edge to transparent at the bottom.
    MBShadow(
        modifier,
        MBThemeProvider.colorScheme.shadowStartColor,
        Color.Transparent,
    )
}

@Composable
fun MBShadowBottom(modifier: Modifier = Modifier) {
    // Same strip with the colors swapped, so it is transparent at the top.
    MBShadow(
        modifier,
        Color.Transparent,
        MBThemeProvider.colorScheme.shadowStartColor,
    )
}

@Composable
fun MBShadow(
    modifier: Modifier = Modifier,
    startColor: Color,
    endColor: Color,
) {
    // Height and full width are chained after the caller's modifier, so a size the caller has
    // already set constrains them.
    Box(
        modifier = modifier
            .height(MBUnit_x2)
            .fillMaxWidth()
            .background(
                brush = Brush.verticalGradient(
                    colors = listOf(
                        startColor,
                        endColor,
                    ),
                ),
            ),
    )
}

@Composable
fun MBSpacer(size: Dp) {
    Spacer(Modifier.size(size))
}

@Composable
fun Modifier.applyOpacity(enabled: Boolean): Modifier {
    // Enabled content is fully opaque; disabled content uses the theme's opacity.
    return alpha(if (enabled) 1.0f else (MBThemeProvider.shape.disabledOpacity))
}

/**
* Function to mirror view for RTL
* This should be applied to views.
*/
fun Modifier.autoMirrored() = composed {
    // composed is needed to read the layout direction here; scale(-1f, 1f) flips horizontally
    // about the centre.
    if (LocalLayoutDirection.current == LayoutDirection.Rtl) {
        Modifier
            .scale(-1f, 1f)
    } else {
        Modifier
    }
}

fun String?.isNotNullOrBlank(): Boolean {
    return !this.isNullOrBlank()
}

fun String?.handleNull(): String {
    // Both null and the literal text "null" become empty, while blank strings pass through
    // unchanged.
    return if (this == null || this == NULL_TEXT) EMPTY_STRING else this
}

@Composable
fun DrawIconWithArguments(
    painter: Painter,
    contentDesc: String,
    iconModifier: Modifier = Modifier,
    color: Color? = null,
) {
    // Tint is passed only when given, so Icon keeps its default tint otherwise.
    if (color != null) {
        Icon(painter, contentDescription = contentDesc, iconModifier, tint = color)
    } else {
        Icon(painter, contentDescription = contentDesc, iconModifier)
    }
}

@Composable
fun ShowIcon(
    icon: MBIcon,
    modifier: Modifier = Modifier,
    tint: Color? = null,
) {
    // A Drawable with resource id 0 is skipped and nothing is drawn.
    if ((icon is Drawable) && (icon.drawableRes == 0)){
        return
    }
    // An explicit tint overrides the icon's own tint, and the caller's modifier comes before the
    // icon's modifier.
    DrawIconWithArguments(
        painter = icon.getPainterResource(),
        contentDesc = icon.contentDesc,
        iconModifier = modifier.then(icon.modifier),
        color = tint ?: icon.tint,
    )
}

@Composable
fun pixelsToDp(pixels: Int): Dp {
    val density = LocalDensity.current
    // At density 2.0, 48 pixels become 24.dp.
    return with(density) { pixels.toDp() }
}

/**
 * Draw stop indicator.
 *
 * @param drawScope [DrawScope] to draw in.
 * @param stopSize [Dp] size of the stop indicator.
 * @param color [Color]
 */
fun drawStopIndicator(
    drawScope: DrawScope,
    stopSize: Dp = ProgressIndicatorDefaults.LinearTrackStopIndicatorSize,
    color: Color,
) = with(drawScope) {
    // The dot's diameter is capped at the track height; a 4.dp stop at density 2 is 8px, so on a
    // 6px track it becomes 6px.
    val strokeWidth = min(stopSize.toPx(), size.height)

    drawCircle(
        color = color,
        radius = strokeWidth / 2,
        center = Offset(
            if (layoutDirection == LayoutDirection.Rtl) {
                // The dot is inset so its gap to the end equals its gap to the top; with height 10
                // and diameter 4, x is 2 + 3 = 5.
                strokeWidth / 2f + (size.height - strokeWidth) / 2
            } else {
                // With width 100, x is 100 - 2 - 3 = 95.
                size.width - strokeWidth / 2f - (size.height - strokeWidth) / 2
            },
            size.height / 2,
        ),
    )
}
