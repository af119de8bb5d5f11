/*
 * Availability flags for ambient color features, each defaulting to false until explicitly
 * enabled.
 */
package com.ixtatia.mycar.screen.leafpage.lightsettings.ambientlighting

data class ColorSetting(
    var colorSelectionAvailable: Boolean = false,
    var multiColorSelectionAvailable: Boolean = false,
    var multiColorAnimationAvailable: Boolean = false
)
