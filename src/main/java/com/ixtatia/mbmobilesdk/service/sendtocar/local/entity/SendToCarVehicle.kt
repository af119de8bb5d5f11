package com.ixtatia.mbmobilesdk.service.sendtocar.local.entity

/**
 * A stored row as the database reads and writes it.
 */
data class SendToCarVehicle(
    val finOrVin: String = ""
)
