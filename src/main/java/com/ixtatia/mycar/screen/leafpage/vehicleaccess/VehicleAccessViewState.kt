/*
 * Holds, as one immutable-by-default value, every status, flag and warning setting the vehicle
 * access screen shows, each status being an optional AdditionalControlConfig.
 */
package com.ixtatia.mycar.screen.leafpage.vehicleaccess

import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.AdditionalControlConfig
import com.ixtatia.mycar.screen.shared.model.RainSensorStatus

/**
 * Every field defaults to null or false, so a state built without arguments carries no status; the
 * first four are var and can be changed in place, which also changes this data class's equals and
 * hashCode, while the rest change only through copy.
 */
data class VehicleAccessViewState(
    var vehicleLockStatus: AdditionalControlConfig? = null,
    var windowStatus: AdditionalControlConfig? = null,
    var sunroofStatus: AdditionalControlConfig? = null,
    var rooftopStatus: AdditionalControlConfig? = null,
    val doorsStatus: AdditionalControlConfig? = null,
    val hoodStatus: AdditionalControlConfig? = null,
    val trunkStatus: AdditionalControlConfig? = null,
    val parkingBrakeStatus: AdditionalControlConfig? = null,
    val fuelFlapStatus: AdditionalControlConfig? = null,
    val chargeFlapStatus: AdditionalControlConfig? = null,
    val thermalPropagationStatus: AdditionalControlConfig? = null,
    val showCommandsRunningAlert: Boolean = false,
    val disclaimerTitle: VehicleAccessViewModel.DisclaimerTitle? = null,

    val rainSensorStatus: RainSensorStatus? = null,
    val hasTwoRemoteControllableWindows: Boolean = false,
    val hasFlipWindowOpen: Boolean = false,
    val hasFlipWindow: Boolean = false,
    val turnOffEnginePreWarningState: AdditionalControlConfig? = null,
    val turnOffEnginePreWarningTime: Int? = null
)
