/*
 * Groups optional control configs for the status items of the remote key deactivation safety
 * screen; every field defaults to null, so a state can be built by naming only the items that
 * apply.
 */
package com.ixtatia.mycar.screen.leafpage.remotekeydeactivation

import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.AdditionalControlConfig

data class RemoteKeyDeactivationSafetyViewState(
    val windows: AdditionalControlConfig? = null,
    val sunroof: AdditionalControlConfig? = null,
    val doors: AdditionalControlConfig? = null,
    val trunk: AdditionalControlConfig? = null,
    val engineHoodStatus: AdditionalControlConfig? = null,
    val fuelFlap: AdditionalControlConfig? = null,
    val chargeFlap: AdditionalControlConfig? = null,
    val rooftop: AdditionalControlConfig? = null,
    val starterBattery: AdditionalControlConfig? = null,
    val chargingStatus: AdditionalControlConfig? = null
)
