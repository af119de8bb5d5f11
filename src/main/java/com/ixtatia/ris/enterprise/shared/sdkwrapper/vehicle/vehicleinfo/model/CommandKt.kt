/*
 * Builds a model Command from the SDK Command by mapping each nested value with its own mapper.
 */
package com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.vehicleinfo.model

fun com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.Command.mapCommand(): Command {
    val name = name.mapCommandName()
    // The availability flag is copied unchanged; only the name and the two lists need type
    // conversion.
    val available = available
    // Both lists are mapped element by element, which keeps their order; an empty list yields an
    // empty list.
    val parameters = parameters.map { it.mapCommandParameter() }
    val capabilityInformation = capabilityInformation.map { it.mapCommandCapabilityInformation() }

    return Command(name, available, parameters, capabilityInformation)
}
