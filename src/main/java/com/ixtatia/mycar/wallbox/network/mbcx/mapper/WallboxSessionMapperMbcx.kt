/*
 * Turns the API's charging session list into the domain ChargingSessionsResponse by mapping each
 * session in turn; a null response or data list gives an empty list, and a missing trackingId
 * gives an empty string.
 */
package com.ixtatia.mycar.wallbox.network.mbcx.mapper

import com.ixtatia.mycar.wallbox.domain.session.model.ChargingSessionDetailsResponse
import com.ixtatia.mycar.wallbox.domain.session.model.ChargingSessionsResponse
import com.ixtatia.mycar.wallbox.network.mbcx.generated.models.ApiChargingSession
import com.ixtatia.mycar.wallbox.network.mbcx.generated.models.ApiChargingSessionsResponseType

/**
 * Wallbox Session Mapper
 */
class WallboxSessionMapperMbcx {
    fun toGetChargingSessionsResponse(fromObject: ApiChargingSessionsResponseType?): ChargingSessionsResponse {
        return ChargingSessionsResponse(
            fromObject?.data?.map { toChargingSessionDetailResponse(it) } ?: listOf(),
            fromObject?.trackingId ?: ""
        )
    }

    /**
     * Fields pass through unchanged except energyConsumption, which is converted with toFloat;
     * arguments are positional, so their order must match ChargingSessionDetailsResponse.
     */
    private fun toChargingSessionDetailResponse(fromObject: ApiChargingSession): ChargingSessionDetailsResponse {
        return ChargingSessionDetailsResponse(
            fromObject.csmsId,
            fromObject.cscsStationId,
            fromObject.transactionId,
            fromObject.energyConsumption.toFloat(),
            fromObject.chargingDuration,
            fromObject.chargingStartedAt,
        )
    }
}
