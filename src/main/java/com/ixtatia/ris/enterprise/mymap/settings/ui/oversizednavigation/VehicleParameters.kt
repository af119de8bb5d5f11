package com.ixtatia.ris.enterprise.mymap.settings.ui.oversizednavigation

import java.io.Serializable

/**
 * The vehicle's dimensions entered on the vehicle screen, handed on to the trailer screen. fromSetting is true
 * when they are the saved settings' (then valid) or when the vehicle screen found them valid.
 */
data class VehicleParameters(
    val length: Int,
    val width: Int,
    val height: Int,
    val weight: Int,
    val maxSpeed: Int,
    val axleCount: Int,
    val fromSetting: Boolean
) : Serializable {

    fun isDimensionValid(): Boolean = fromSetting
}
