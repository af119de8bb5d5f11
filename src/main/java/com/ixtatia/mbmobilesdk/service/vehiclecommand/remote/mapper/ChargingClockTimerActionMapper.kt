/*
 * Translates a domain charging clock timer action into the matching protobuf action through a
 * fixed lookup table. The three listed actions map to the constants of the same name.
 */
package com.ixtatia.mbmobilesdk.service.vehiclecommand.remote.mapper

import com.ixtatia.mbmobilesdk.generated.ClockTimerConfigureEntry
import com.ixtatia.mbmobilesdk.network.socket.mapper.DomainToProtoMapper
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.ChargingClockTimerAction

internal object ChargingClockTimerActionMapper :
    DomainToProtoMapper<ChargingClockTimerAction, ClockTimerConfigureEntry.Action> {

    private val mapping = mapOf(
        ChargingClockTimerAction.DELETE to ClockTimerConfigureEntry.Action.DELETE,
        ChargingClockTimerAction.ACTIVATE to ClockTimerConfigureEntry.Action.ACTIVATE,
        ChargingClockTimerAction.DEACTIVATE to ClockTimerConfigureEntry.Action.DEACTIVATE
    )

    /**
     * Any action not present in the table maps to DEACTIVATE instead of throwing.
     */
    override fun mapToProto(domainModel: ChargingClockTimerAction): ClockTimerConfigureEntry.Action =
        mapping.getOrElse(domainModel) { ClockTimerConfigureEntry.Action.DEACTIVATE }
}
