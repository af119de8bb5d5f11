/*
 * Declares the storage contract for vehicle command capabilities keyed by a FIN or VIN string.
 * Load and the Flow query return combined commands or null, insert takes the entity graph as six
 * flat lists, and two delete methods clear one vehicle or everything.
 */
package com.ixtatia.mbmobilesdk.service.vehiclecommand.local

import com.ixtatia.mbmobilesdk.service.vehiclecommand.local.entity.AdditionalInformation
import com.ixtatia.mbmobilesdk.service.vehiclecommand.local.entity.AllowedEnum
import com.ixtatia.mbmobilesdk.service.vehiclecommand.local.entity.CapabilityInformation
import com.ixtatia.mbmobilesdk.service.vehiclecommand.local.entity.CombinedCommand
import com.ixtatia.mbmobilesdk.service.vehiclecommand.local.entity.Command
import com.ixtatia.mbmobilesdk.service.vehiclecommand.local.entity.CommandParameter
import com.ixtatia.mbmobilesdk.service.vehiclecommand.local.entity.UnavailabilityReason
import kotlinx.coroutines.flow.Flow

abstract class CommandCapabilitiesDao {

    abstract fun load(finOrVin: String): List<CombinedCommand>?

    abstract fun getCommandCapabilitiesByVin(finOrVin: String): Flow<List<CombinedCommand>?>

    abstract fun deleteByFinOrVin(finOrVin: String)

    abstract fun deleteAll()

    /**
     * Callers pass lists already flattened across all commands, with finOrVin set on each Command
     * before the call.
     */
    abstract fun insert(
        commands: List<Command>,
        parameters: List<CommandParameter>,
        additionalInformation: List<AdditionalInformation>,
        capabilityInformation: List<CapabilityInformation>,
        unavailabilityReasons: List<UnavailabilityReason>,
        allowedEnums: List<AllowedEnum>
    )
}
