/*
 * Maps a domain charging Action (no selection, start, pause, resume or stop) to the generated
 * ChargingConfigure.Action through a table of constants.
 */
package com.ixtatia.mbmobilesdk.service.vehiclecommand.remote.mapper.charging

import com.ixtatia.mbmobilesdk.generated.ChargingConfigure
import com.ixtatia.mbmobilesdk.network.socket.mapper.DomainToProtoMapper
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.charging.Action

object ChargeConfigureActionMapper : DomainToProtoMapper<Action, ChargingConfigure.Action> {
    /**
     * A domain action without a pair here is sent as NO_ACTION_SELECTED.
     */
    private val mapping = mapOf(
        Action.NO_ACTION_SELECTED to ChargingConfigure.Action.NO_ACTION_SELECTED,
        Action.START to ChargingConfigure.Action.START,
        Action.PAUSE to ChargingConfigure.Action.PAUSE,
        Action.RESUME to ChargingConfigure.Action.RESUME,
        Action.STOP to ChargingConfigure.Action.STOP
    )

    /**
     * Example: PAUSE gives ChargingConfigure.Action.PAUSE, and an unlisted value gives
     * NO_ACTION_SELECTED.
     */
    override fun mapToProto(domainModel: Action): ChargingConfigure.Action =
        mapping[domainModel] ?: ChargingConfigure.Action.NO_ACTION_SELECTED
}
