/*
 * Supplies the default switch dimensions and draws a soft shadow inside the switch track.
 * getSwitchProperties bundles the private size constants into a SwitchProperties value with no
 * border. SwitchShadowGradient fills its parent and clips to the theme's track shape. Inside that
 * clip it paints a blurred, stretched radial gradient in the theme's control shadow color.
 */
package com.branovex.mbuidesignkit.widgets.switches

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import com.branovex.mbuidesignkit.mbdesigntheme.MBThemeProvider
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x0
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x1
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x12
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x5_5
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x6_5

private val SwitchTrackWidthDefault = MBUnit_x12

private val SwitchTrackHeightDefault = MBUnit_x6_5

/**
 * Passed as both the default and the selected thumb size, so the thumb keeps the same size when
 * the switch is on.
 */
private val SwitchThumbSizeDefault = MBUnit_x5_5

/**
 * Returns the default set of dimensions that define the appearance of a switch.
 *
 * @return A [SwitchProperties] object with the default switch dimensions.
 */
@Composable
internal fun getSwitchProperties(): SwitchProperties {
    return SwitchProperties(
        trackHeight = SwitchTrackHeightDefault,
        trackWidth = SwitchTrackWidthDefault,
        switchThumbSizeDefault = SwitchThumbSizeDefault,
        borderWidth = MBUnit_x0,
        switchThumbSizeSelected = SwitchThumbSizeDefault
    )
}

/**
 * Paints only a rim: the gradient stays transparent up to 85% of its radius, then fades into the
 * theme shadow color, so the track's middle is left clear.
 */
@Composable
fun SwitchShadowGradient() {
    Box(
        Modifier
            .fillMaxSize()
            .background(Color.Transparent)
            .clip(MBThemeProvider.shape.switchTrackShape)
    ) {
        val gradientColorTheme = MBThemeProvider.colorScheme.controlShadowGradient
        // The Canvas fills the clipped box, and the Box's clip trims whatever the scaling and blur
        // push past the track shape.
        Canvas(Modifier
            .fillMaxSize()
            .scale(4f,1.7f)
            .blur(MBUnit_x1)){
            val gradientOffsetX = size.width / 2
            // The centre sits 60% down and the radius is 40% of the height, so the ring leans
            // toward the bottom edge; for a 20 px high canvas the centre y is 12 and the radius 8.
            val gradientOffsetY = size.height * 6 / 10
            val gradientRadius = size.height * 8 / 20
            val center = Offset(gradientOffsetX, gradientOffsetY)
            drawRoundRect(
                brush = Brush.radialGradient(
                    colorStops = arrayOf(
                        0f to Color.Transparent,
                        0.85f to Color.Transparent,
                        1f to gradientColorTheme
                    ),
                    center = center,
                    radius = gradientRadius
                ),
                topLeft = Offset.Zero,
                size = size
            )
        }
    }
}
