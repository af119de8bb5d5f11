/*
 * Groups the four per-window configurations, front and rear, left and right; each defaults to
 * null.
 */
package com.ixtatia.mycar.screen.leafpage.window

data class WindowsConfig(
    val frontLeftState: SingleWindowConfig ? = null,
    val frontRightState: SingleWindowConfig ? = null,
    val rearLeftState: SingleWindowConfig ? = null,
    val rearRightState: SingleWindowConfig ? = null
)
