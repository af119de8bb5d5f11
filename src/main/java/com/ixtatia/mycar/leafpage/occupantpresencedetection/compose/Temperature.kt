/*
 * Draws a temperature bar: a rounded horizontal gradient strip with an indicator image placed
 * along it for the current reading. TemperatureItem builds the strip from a cached draw lambda
 * that depends on the view state and context, and dims both gradient colors to half opacity when
 * temperature is inactive. TemperatureIndicator is added on top only when temperature is active
 * and a value exists. The indicator maps the clamped reading onto the available width and mirrors
 * that position in right-to-left layouts.
 */
package com.ixtatia.mycar.leafpage.occupantpresencedetection.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import com.ixtatia.mycar.app.leafpages.R
import com.ixtatia.mycar.leafpage.occupantpresencedetection.OccupantPresenceDetectionViewState

private const val MAX_TEMPERATURE = 35.0
private const val MIN_TEMPERATURE = 5.0
/**
 * Fractions of the strip width where the gradient starts and ends. With the default clamp tiling,
 * the area before the start is the first color and the area after the end is the second.
 */
private const val GRADIENT_START = 0.39f
private const val GRADIENT_END = 0.68f
private val indicatorYOffset = 4.dp
/**
 * The width of the displayed range, 30 degrees, used to turn an offset from the minimum into a
 * fraction from 0 to 1.
 */
private const val SCALE = MAX_TEMPERATURE - MIN_TEMPERATURE
private const val OPACITY = 0.5f

@Composable
fun TemperatureItem(viewState: OccupantPresenceDetectionViewState) {
    val context = LocalContext.current
    Box(modifier = Modifier.height(22.dp)) {
        // Remembered with viewState and context as keys, so a new lambda, and with it new cached
        // colors and brush, is built only when either one changes.
        val onBuildDrawCache = remember<CacheDrawScope.() -> DrawResult>(viewState, context) {
            {
                // For example, a 300 px strip runs the gradient from 117 px to 204 px.
                val startX = size.width * GRADIENT_START
                val endX = size.width * GRADIENT_END

                val colorList = if (viewState.mainCardConfig.isTemperatureActive) {
                    listOf(
                        Color(context.getColor(R.color.ris_accent_secondary)),
                        Color(context.getColor(R.color.ris_status_error))
                    )
                } else {
                    listOf(
                        Color(context.getColor(R.color.ris_accent_secondary)).copy(alpha = OPACITY),
                        Color(context.getColor(R.color.ris_status_error)).copy(alpha = OPACITY)
                    )
                }

                val brush = Brush.horizontalGradient(
                    colors = colorList,
                    startX = startX,
                    endX = endX,
                )
                onDrawBehind {
                    // Converted inside the draw scope because turning dp into pixels needs the
                    // current density.
                    val cornerRadius = 4.dp.toPx()
                    drawRoundRect(
                        brush,
                        cornerRadius = CornerRadius(cornerRadius, cornerRadius)
                    )
                }
            }
        }

        // The strip is 8dp tall, inset 28dp on each side and moved 4dp down inside the 22dp
        // container.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(8.dp)
                .padding(start = 28.dp, end = 28.dp)
                .offset(y = indicatorYOffset)
                .drawWithCache(onBuildDrawCache)
        )

        // Nothing is drawn over the strip when temperature is inactive or has no value.
        if (viewState.mainCardConfig.isTemperatureActive) {
            val temperature = viewState.mainCardConfig.temperatureValue
            if (temperature != null) {
                TemperatureIndicator(temperature)
            }
        }
    }
}

@Composable
fun TemperatureIndicator(temperature: Double) {
    // The reading is clamped to 5..35 and then offset from the minimum. For example, 15.0 gives 10
    // and 40.0 gives 30.
    val sliderPosition = (temperature.coerceIn(MIN_TEMPERATURE, MAX_TEMPERATURE) - MIN_TEMPERATURE).toDouble()
    val layoutDirection = LocalLayoutDirection.current
    Box(modifier = Modifier.padding(start = 30.dp, end = 32.dp)) {
        BoxWithConstraints {
            val boxWidth = with(LocalDensity.current) {
                maxWidth.toPx()
            }
            // For example, 10 / 30 * 300 px gives 100 px. In right-to-left layouts this becomes
            // 300 - 100 = 200 px.
            val position = (sliderPosition / SCALE) * boxWidth
            // Mirror the indicator position for right-to-left layouts
            val finalPosition = if (layoutDirection == LayoutDirection.Ltr) position else boxWidth - position

            val painter: Painter = painterResource(id = R.drawable.temperature_indicator)
            // The lambda runs in a Density scope, so the dp shifts of 2dp left and 3dp up become
            // pixels where the offset is applied. It is keyed on finalPosition so it updates when
            // the position moves.
            val byOffset = remember<Density.() -> IntOffset>(finalPosition) {
                {
                    IntOffset(
                        x = (finalPosition - 2.dp.toPx()).toInt(),
                        y = (-3).dp.toPx().toInt()
                    )
                }
            }
            Image(
                painter = painter,
                contentDescription = "Temperature indicator",
                modifier = Modifier.offset(byOffset),
                alignment = Alignment.Center
            )
        }
    }
}
