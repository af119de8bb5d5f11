package com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model

import java.util.Date

/**
 * The software updates of a vehicle.
 */
data class VehicleSoftwareUpdateInformation(
    val totalUpdates: Int,
    val availableUpdates: Int,
    val lastSynchronization: Date?,
    val updates: List<VehicleSoftwareUpdateItem>
)
