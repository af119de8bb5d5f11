package com.ixtatia.mycar.screen.hometab.header.licenseplate

/**
 * Flags for the header icon bar; climateControlState is nullable, so consumers must handle its
 * absence. The defaults (all hidden, no mileage) are the state before a vehicle status arrives.
 */
data class IconBarStatus(
    val isMileageInfoValid: Boolean = false,
    val showLockStatus: Boolean = false,
    val lockResources: VehicleLockResources? = null,
    val climateControlState: ClimateControlState? = null,
    val showEngineRunning: Boolean = false,
    val showParkingBrakeEngaged: Boolean = false,
    val totalOdometerFormatted: String = "",
) {
    /** The formatted total mileage the header shows. */
    val overallMileage: String
        get() = totalOdometerFormatted

    /** The mileage shows only for a valid odometer reading. */
    val showOverallMileage: Boolean
        get() = isMileageInfoValid && totalOdometerFormatted.isNotEmpty()
}
