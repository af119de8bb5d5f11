package com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model

/**
 * The backend changed the vehicles of the user or their authorization; [sequenceNumber] is the
 * number of the push message that told so.
 */
data class VehicleUpdate(
    val sequenceNumber: Int
)
