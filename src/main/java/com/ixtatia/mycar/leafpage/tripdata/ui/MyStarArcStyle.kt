/*
 * Holds the colors, color stops and degree limits for a three-color gradient arc, with glow and
 * shadow on by default.
 */
package com.ixtatia.mycar.leafpage.tripdata.ui

import androidx.compose.ui.graphics.Color

data class MyStarArcStyle(
    val myStarStartColor: Color,
    val myStarCenterColor: Color,
    val myStarEndColor: Color,
    val myStarStartGlowColor: Color,
    val myStarCenterGlowColor: Color,
    val myStarEndGlowColor: Color,
    val colorStopStart: Float,
    val colorStopCenter: Float,
    val colorStopEnd: Float,
    //measured in degree
    val centerOffset: Float,
    //measured in degree
    val minMaxAngle: Float,
    val hasShadow: Boolean = true,
    val hasGlow: Boolean = true
)
