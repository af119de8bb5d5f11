package com.ixtatia.mbmobilesdk.service.sendtocar.local.entity

/**
 * A stored row as the database reads and writes it.
 */
data class CombinedSendToCarVehicle(
    val sendToCarVehicle: SendToCarVehicle,
    val sendToCarCapabilities: List<SendToCarCapability>,
    val sendToCarPreconditions: List<SendToCarPrecondition>
)
