/*
 * Describes one lighting control's value, maximum, marker count, display labels, slider flag and
 * option text.
 */
package com.ixtatia.mycar.screen.leafpage.lightsettings.interiorexteriorlights

data class LightsState(
    var selectedValue: Int,
    var maxValue: Int,
    val markers: Int,
    var minLabel: String,
    var maxLabel: String,
    var progressLabel: String,
    var isSlider: Boolean,
    var duoOptionText: String
)
