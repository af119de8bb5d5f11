/*
 * Converts between the domain Command and its stored CombinedCommand form in both directions.
 * Reading turns stored strings back into enum constants with valueOf, logging and dropping any it
 * cannot match. Null lists become empty lists, except the unavailability reasons. Writing gives
 * the command a fresh random UUID and stamps it as commandId on every child parameter,
 * additional-information, capability and reason row.
 */
package com.ixtatia.mbmobilesdk.service.vehiclecommand.local.entity

import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbmobilesdk.persistence.EntityMapper
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.CommandCapabilityInformation
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.CommandName
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.CommandUnavailableReason
import java.util.UUID

object CommandMapper : EntityMapper<com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.Command, CombinedCommand> {
    override fun mapToDomain(entity: CombinedCommand): com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.Command {
        return com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.Command(
            entity.command.name?.let { stringCommandName ->
                try {
                    // valueOf throws for a name outside the enum, and the catch turns that into
                    // null. An unknown name such as "FOO" therefore ends as CommandName.UNKNOWN,
                    // and so does a null name.
                    CommandName.valueOf(stringCommandName)
                } catch (e: Exception) {
                    MBLoggerKit.e("Safe enum value didn't find value with $stringCommandName for CommandName")
                    null
                }
            } ?: CommandName.UNKNOWN,
            entity.command.available ?: false,
            entity.parameters?.map {
                CommandParameterMapper.mapToDomain(it)
            } ?: emptyList(),
            entity.additionalInformation?.map {
                it.value
            } ?: emptyList(),
            entity.capabilityInformation?.mapNotNull { info ->
                info.value?.let {
                    try {
                        CommandCapabilityInformation.valueOf(it)
                    } catch (e: Exception) {
                        MBLoggerKit.e("Safe enum value didn't find value with $it for CommandCapabilityInformation")
                        null
                    }
                }
            } ?: emptyList(),
            entity.unavailabilityReasons?.takeIf {
                it.isNotEmpty()
            }?.mapNotNull { reason ->
                reason.reason?.let {
                    try {
                        CommandUnavailableReason.valueOf(it)
                    } catch (e: Exception) {
                        MBLoggerKit.e("Safe enum value didn't find value with $it for CommandUnavailableReason")
                        null
                    }
                }
            },
            entity.command.unavailabilityReasonDetails
        )
    }

    override fun mapToEntity(domain: com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.Command): CombinedCommand {
        // A new random id is made on every call, so mapping the same domain command twice gives
        // rows with different ids.
        val uniqueId = UUID.randomUUID().toString()
        val commandRecord = Command(
            domain.name.name,
            domain.available,
            domain.unavailabilityReasonDetails)

        commandRecord.uniqueId = uniqueId

        // Every child row built below gets uniqueId as its commandId, which ties it to
        // commandRecord.
        return CombinedCommand(
            commandRecord,
            domain.parameters.map {
                val commandParameterEntity = CommandParameterMapper.mapToEntity(it)
                commandParameterEntity.commandParameter.commandId = uniqueId
                commandParameterEntity
            },
            domain.additionalInformation.map {
                val additionalInformation = AdditionalInformation(it)
                additionalInformation.commandId = uniqueId
                additionalInformation
            },
            domain.capabilityInformation.map {
                // Stores the enum constant's name, which mapToDomain reads back with valueOf.
                val capabilityInformation = CapabilityInformation(it.name)
                capabilityInformation.commandId = uniqueId
                capabilityInformation
            },
            domain.unavailabilityReasons?.map {
                val unavailabilityReason = UnavailabilityReason(it.name)
                unavailabilityReason.commandId = uniqueId
                unavailabilityReason
            }
        )

    }

}
