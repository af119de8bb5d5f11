package com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model

/**
 * The commands a vehicle offers and whether each is available now.
 */
data class CommandCapabilities(
    val commands: List<Command>
)
