/*
 * Turns the CSCS charging-session list response into the domain ChargingSessionsResponse by
 * mapping each session one by one and copying traceId into trackingId. A null response or null
 * data gives an empty list and an empty tracking ID.
 */
package com.ixtatia.mycar.wallbox.network.cscs.mapper

import com.ixtatia.mycar.wallbox.domain.session.model.ChargingSessionDetailsResponse
import com.ixtatia.mycar.wallbox.domain.session.model.ChargingSessionsResponse
import com.ixtatia.mycar.wallbox.network.cscs.generated.models.ApiGetChargingSessionDetailsResponseV1
import com.ixtatia.mycar.wallbox.network.cscs.generated.models.ApiGetChargingSessions200Response
import java.time.ZonedDateTime

class WallboxSessionMapperCscs {
    fun toGetChargingSessionsResponse(fromObject: ApiGetChargingSessions200Response?) = ChargingSessionsResponse(
        data = toChargingSessionDetailResponseList(fromObject?.data),
        trackingId = fromObject?.traceId.orEmpty()
    )

    private fun toChargingSessionDetailResponseList(fromObjects: List<ApiGetChargingSessionDetailsResponseV1>?): List<ChargingSessionDetailsResponse> =
        fromObjects?.map(::toChargingSessionDetailResponse) ?: emptyList()

    /**
     * Missing values are filled in rather than kept null. chargingDuration defaults to 0, and
     * chargingStartedAt defaults to the current time at mapping, so a session lacking a start time
     * shows as started now and its value differs between calls. energyConsumption is converted to
     * Float, and chargingStationId becomes cscsStationId.
     */
    private fun toChargingSessionDetailResponse(fromObject: ApiGetChargingSessionDetailsResponseV1) =
        ChargingSessionDetailsResponse(
            csmsId = fromObject.csmsId,
            cscsStationId = fromObject.chargingStationId,
            transactionId = fromObject.transactionId,
            energyConsumption = fromObject.energyConsumption.toFloat(),
            chargingDuration = fromObject.chargingDuration ?: 0,
            chargingStartedAt = fromObject.chargingStartedAt ?: ZonedDateTime.now()
        )
}
