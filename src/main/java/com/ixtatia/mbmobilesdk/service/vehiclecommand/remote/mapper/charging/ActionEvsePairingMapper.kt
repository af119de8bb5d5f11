/*
 * Translates the domain EVSE pairing action into the matching ChargingConfigure proto constant. A
 * fixed table pairs each listed domain constant with the proto constant of the same name, and
 * mapToProto reads from that table, using no selection as the fallback.
 */
package com.ixtatia.mbmobilesdk.service.vehiclecommand.remote.mapper.charging

import com.ixtatia.mbmobilesdk.generated.ChargingConfigure
import com.ixtatia.mbmobilesdk.network.socket.mapper.DomainToProtoMapper
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.charging.ActionEvsePairing

object ActionEvsePairingMapper :
    DomainToProtoMapper<ActionEvsePairing, ChargingConfigure.ActionEvsePairing> {
    /**
     * Keys are domain constants. If a key were repeated, mapOf would keep only the last pair, so
     * each constant belongs here once.
     */
    private val mapping = mapOf(
        ActionEvsePairing.NO_ACTION_EVSE_PAIRING_SELECTED to
                ChargingConfigure.ActionEvsePairing.NO_ACTION_EVSE_PAIRING_SELECTED,
        ActionEvsePairing.ACTION_EVSE_PAIRING_START to
                ChargingConfigure.ActionEvsePairing.ACTION_EVSE_PAIRING_START,
        ActionEvsePairing.ACTION_EVSE_PAIRING_STOP to
                ChargingConfigure.ActionEvsePairing.ACTION_EVSE_PAIRING_STOP
    )

    /**
     * Example: ACTION_EVSE_PAIRING_STOP returns the proto ACTION_EVSE_PAIRING_STOP. A domain value
     * missing from the table makes the lookup return null and becomes
     * NO_ACTION_EVSE_PAIRING_SELECTED, the same result as an explicit no selection.
     */
    override fun mapToProto(domainModel: ActionEvsePairing): ChargingConfigure.ActionEvsePairing =
        mapping[domainModel] ?: ChargingConfigure.ActionEvsePairing.NO_ACTION_EVSE_PAIRING_SELECTED
}
