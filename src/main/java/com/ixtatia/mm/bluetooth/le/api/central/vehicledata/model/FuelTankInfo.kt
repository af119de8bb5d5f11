package com.ixtatia.mm.bluetooth.le.api.central.vehicledata.model

import java.time.Instant

/**
 * What the car reports as its fuel tank info.
 */
interface FuelTankInfo {
    val tankLevelInPercentage: Int?
    val tankLevelOnMinimum: Boolean?
    val maximumTankLevelInLiters: Float?
    val displayedTankLevelInLiters: Float?
    val fuelTankHalfOfMinimum: Boolean?
    val receivedAt: Instant
}
