/*
 * Maps an angle in degrees to a shifted position and a blended color on the arc that a
 * MyStarArcStyle describes, interpolating each RGBA channel linearly.
 */
package com.ixtatia.mycar.leafpage.tripdata.ui

import androidx.compose.ui.graphics.Color
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * Moves the degree away from zero by centerOffset, then clamps it to ±minMaxAngle. With
 * minMaxAngle 90 and centerOffset 10, -30 gives -40 and 85 gives 90.
 */
internal fun MyStarArcStyle.calculateColorOffset(degree: Float): Float {
    return if (degree <= 0) {
        max(-minMaxAngle, degree - centerOffset)
    } else {
        min(minMaxAngle, degree + centerOffset)
    }
}

internal fun MyStarArcStyle.calculateArcColorForDegree(degree: Float): Color {
    return if (degree <= centerOffset) {
        val range = minMaxAngle + centerOffset
        // Blends start to center over minMaxAngle + centerOffset. With minMaxAngle 90 and
        // centerOffset 10, degree -35 gives 1 - 45/100 = 0.55, and -90 or lower gives 0.
        val offset = 1 - abs(degree - centerOffset) / range
        pointBetweenColors(myStarStartColor, myStarCenterColor, max(offset, 0f))
    } else {
        val range = minMaxAngle - centerOffset
        // Blends center to end. With the same style, degree 50 gives 40/80 = 0.5, and values past
        // minMaxAngle are capped at 1.
        val offset = (degree - centerOffset) / range
        pointBetweenColors(myStarCenterColor, myStarEndColor, min(offset, 1f))
    }
}

private fun pointBetweenColors(colorA: Color, colorB: Color, percent: Float): Color = try {
    Color(
        pointBetweenColors(colorA.red, colorB.red, percent),
        pointBetweenColors(colorA.green, colorB.green, percent),
        pointBetweenColors(colorA.blue, colorB.blue, percent),
        pointBetweenColors(colorA.alpha, colorB.alpha, percent)
    )
} catch (error: Exception) {
    // Invalid components (e.g. NaN) fall back to a transparent color
    MyStarLogger.e("Failed to calculate Color, returning transparent color instead", "MyStarArcStyle", error)
    Color.Transparent
}

private fun pointBetweenColors(floatA: Float, floatB: Float, percent: Float): Float {
    return floatA + percent * (floatB - floatA)
}
