/*
 * The car's maintenance report. Every field except receivedAt is nullable, so each one can be
 * missing on its own.
 */
package com.ixtatia.mm.bluetooth.le.api.central.vehicledata.model

import com.ixtatia.mm.bluetooth.le.api.central.vehicledata.model.MaintenanceDistance
import com.ixtatia.mm.bluetooth.le.api.central.vehicledata.model.MaintenancePriority
import java.time.Instant

/**
 * What the car reports as its maintenance info.
 */
interface MaintenanceInfo {
    /**
     * Distance left, with its own unit, alongside the time left in days.
     */
    val residualDistance: MaintenanceDistance?
    val residualTimeInDays: Int?
    val priority: MaintenancePriority?
    val serviceWarn: Int?
    val malfunctionIndicatorLampEnabled: Boolean?
    val receivedAt: Instant
}
