/*
 * Converts a domain BptRequest into the generated ChargingConfigure.BptRequest by looking it up in
 * a fixed table of constants with the same names. Anything the table lacks becomes
 * NO_BPT_REQUEST_SELECTED.
 */
package com.ixtatia.mbmobilesdk.service.vehiclecommand.remote.mapper.charging

import com.ixtatia.mbmobilesdk.generated.ChargingConfigure
import com.ixtatia.mbmobilesdk.network.socket.mapper.DomainToProtoMapper
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.charging.BptRequest

object BptRequestMapper : DomainToProtoMapper<BptRequest, ChargingConfigure.BptRequest> {
    /**
     * Holds four pairs: no selection plus three V2X choices. A domain constant left out of this
     * table raises no error; it is sent as no selection.
     */
    private val mapping = mapOf(
        BptRequest.NO_BPT_REQUEST_SELECTED to
                ChargingConfigure.BptRequest.NO_BPT_REQUEST_SELECTED,
        BptRequest.BPT_REQUEST_V2X_DISABLED to
                ChargingConfigure.BptRequest.BPT_REQUEST_V2X_DISABLED,
        BptRequest.BPT_REQUEST_V2X_EXTERNAL_CONTROL_ENABLED to
                ChargingConfigure.BptRequest.BPT_REQUEST_V2X_EXTERNAL_CONTROL_ENABLED,
        BptRequest.BPT_REQUEST_V2X_VEHICLE_CONTROL_ENABLED to
                ChargingConfigure.BptRequest.BPT_REQUEST_V2X_VEHICLE_CONTROL_ENABLED,
    )

    /**
     * Example: BPT_REQUEST_V2X_DISABLED returns the proto BPT_REQUEST_V2X_DISABLED. The elvis
     * default runs only when the lookup yields null.
     */
    override fun mapToProto(domainModel: BptRequest): ChargingConfigure.BptRequest =
        mapping[domainModel] ?: ChargingConfigure.BptRequest.NO_BPT_REQUEST_SELECTED
}
