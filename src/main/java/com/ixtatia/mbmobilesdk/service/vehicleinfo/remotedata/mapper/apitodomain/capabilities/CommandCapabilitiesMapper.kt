/*
 * Maps the backend command capabilities of a vehicle to domain commands, each with its parameters.
 * Missing lists mostly become empty, and unmatched enum names mostly fall back to UNKNOWN.
 */
package com.ixtatia.mbmobilesdk.service.vehicleinfo.remotedata.mapper.apitodomain.capabilities

import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiCommandCapabilities
import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiCommandCapabilitiesCommandsInner
import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiCommandCapabilitiesCommandsInnerParametersInner
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.AllowedBools
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.Command
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.CommandCapabilities
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.CommandCapabilityInformation
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.CommandParameter
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.CommandUnavailableReason

/**
 * Maps the command capabilities of a vehicle.
 */
internal object CommandCapabilitiesMapper {
    /**
     * A missing commands list gives capabilities with no commands.
     */
    fun mapToDomain(input: ApiCommandCapabilities): CommandCapabilities =
        CommandCapabilities(input.commands.orEmpty().map { mapCommand(it) })

    /**
     * isAvailable defaults to false when missing. reasons has no orEmpty, so a missing list stays
     * null and callers can tell it apart from an empty one. Each listed reason that the domain
     * enum lacks becomes UNKNOWN.
     */
    private fun mapCommand(input: ApiCommandCapabilitiesCommandsInner) = Command(
        name = CommandNameMapper.mapToDomain(input.commandName),
        available = input.isAvailable ?: false,
        parameters = input.parameters.orEmpty().map { mapParameter(it) },
        additionalInformation = input.additionalInformation.orEmpty(),
        capabilityInformation = input.capabilityInformation.orEmpty().map { information ->
            CommandCapabilityInformation.entries.firstOrNull { it.name == information.name }
                ?: CommandCapabilityInformation.UNKNOWN
        },
        unavailabilityReasons = input.reasons?.map { reason ->
            CommandUnavailableReason.entries.firstOrNull { it.name == reason.name } ?: CommandUnavailableReason.UNKNOWN
        },
        unavailabilityReasonDetails = input.reasonDetails
    )

    /**
     * A missing minValue, maxValue or steps becomes 0.0, so a parameter with only maxValue 30
     * reads as the range 0.0 to 30.0 with step 0.0. An allowedBools that is null or unknown
     * becomes UNKNOWN.
     */
    private fun mapParameter(input: ApiCommandCapabilitiesCommandsInnerParametersInner) = CommandParameter(
        name = CommandParameterNameMapper.mapToDomain(input.parameterName),
        minValue = input.minValue?.toDouble() ?: 0.0,
        maxValue = input.maxValue?.toDouble() ?: 0.0,
        steps = input.steps?.toDouble() ?: 0.0,
        allowedEnums = input.allowedEnums.orEmpty().map { CommandParameterAllowedEnumsMapper.mapToDomain(it) },
        allowedBools = AllowedBools.entries.firstOrNull { it.name == input.allowedBools?.name } ?: AllowedBools.UNKNOWN
    )
}
