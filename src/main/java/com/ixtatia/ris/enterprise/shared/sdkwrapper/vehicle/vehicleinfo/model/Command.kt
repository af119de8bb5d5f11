/*
 * Holds one vehicle command's name, availability, parameters and capability details after SDK
 * mapping.
 */
package com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.vehicleinfo.model

data class Command(
    val name: CommandName,
    val available: Boolean,
    val parameters: List<CommandParameter>,
    val capabilityInformation: List<CommandCapabilityInformation>,
)
