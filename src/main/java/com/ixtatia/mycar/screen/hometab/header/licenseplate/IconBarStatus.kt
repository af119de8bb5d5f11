package com.ixtatia.mycar.screen.hometab.header.licenseplate

/**
 * Flags for the header icon bar; climateControlState is nullable, so consumers must handle its
 * absence.
 */
data class IconBarStatus(
    val showLockStatus: Boolean,
    val lockResources: VehicleLockResources,
    val isCharging: Boolean,
    val climateControlState: ClimateControlState?,
    val showEngineRunning: Boolean,
    val showParkingBrakeEngaged: Boolean
)
