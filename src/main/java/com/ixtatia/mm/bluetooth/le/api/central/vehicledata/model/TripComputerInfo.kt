package com.ixtatia.mm.bluetooth.le.api.central.vehicledata.model

import java.time.Instant

/**
 * What the car's trip computer reports: fuel type, range, consumption and its unit, and whether the tank is at
 * half of its minimum.
 */
interface TripComputerInfo {
    val fuelType: FuelType?
    val rangeInKm: Float?
    val consumption: Float?
    val consumptionUnit: ConsumptionUnit?
    val tankOnHalfOfMinimum: Boolean?
    val receivedAt: Instant
}
