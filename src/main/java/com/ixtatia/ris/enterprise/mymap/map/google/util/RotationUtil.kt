package com.ixtatia.ris.enterprise.mymap.map.google.util

import kotlin.math.abs

// Converts a rotation in the range -180..180 to the range 0..360.
object RotationUtil {
    private const val ANGLE_0 = 0f
    private const val ANGLE_180 = 180f
    fun getRotationDegree(rotation: Float): Float {
        // Examples: -90 gives 90, 0 gives 180 and 90 gives 270, while NaN gives 0.
        return when {
            rotation < 0 -> ANGLE_180 - abs(rotation) // Conversion -180..0 to 0..180
            rotation > 0 -> ANGLE_180 + rotation // Conversion 0 and 180 to 180 & 360
            rotation == ANGLE_0 -> ANGLE_180
            else -> ANGLE_0
        }
    }
}
