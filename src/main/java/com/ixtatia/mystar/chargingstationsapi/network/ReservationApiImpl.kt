/*
 * Reads and creates charging-station reservations for the current vehicle and user through a
 * generated reservation client. Both methods follow the same path: read the charge context, build
 * a client from its token, and send the provider name, VIN and user id. A successful response is
 * turned into a ChargingStationReservation, and errors pass through unchanged.
 */
package com.ixtatia.mystar.chargingstationsapi.network

import com.ixtatia.mystar.chargingstationsapi.domain.ChargeContextHelper
import com.ixtatia.mystar.chargingstationsapi.domain.convertToName
import com.ixtatia.mystar.chargingstationsapi.domain.createReservationResponse
import com.ixtatia.mystar.chargingstationsapi.generated.reservation.apis.CSReservationApi
import com.ixtatia.mystar.chargingstationsapi.generated.reservation.models.ApiCsrsV2ReservationPostRequest
import com.ixtatia.mystar.chargingstationsapi.generated.reservation.models.ApiReservationResponse
import com.ixtatia.ris.enterprise.mymap.domain.ContentProviderType
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingStationReservation
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import com.ixtatia.ris.enterprise.shared.utils.safeApiCall

/**
 * A client is requested from the ApiCreator on every call, keyed by the current token, rather than
 * held here.
 */
internal class ReservationApiImpl(
    private val chargeContextHelper: ChargeContextHelper,
    private val reservationApi: ApiCreator<CSReservationApi>,
) : ReservationApi {

    override suspend fun getReservation(providerType: ContentProviderType): MBResult<ChargingStationReservation> {
        // Read outside safeApiCall, so a failure here reaches the caller as an exception rather
        // than as an MBResult.Error.
        val context = chargeContextHelper.getChargeContext()
        return safeApiCall {
            val api = reservationApi.getApi(context.token)
            api.csrsV1ReservationGet(
                contentProviderId = providerType.convertToName(),
                vin = context.vin,
                user = context.ciamId
            )
        }.run {
            // Error results are returned as they are, and only the Success payload is converted by
            // createReservationResponse.
            when (this) {
                is MBResult.Error -> this
                is MBResult.Success -> MBResult.Success(this.data.createReservationResponse())
            }
        }
    }

    override suspend fun createReservation(
        locationId: String,
        stationIDs: List<String>,
        providerType: ContentProviderType
    ): MBResult<ChargingStationReservation> {
        val context = chargeContextHelper.getChargeContext()
        // Location and station ids go in the request body, while VIN, provider and user are
        // separate parameters. The station list is passed on as given, even when it is empty.
        val request = ApiCsrsV2ReservationPostRequest(
            locationId = locationId,
            stationIds = stationIDs
        )
        return safeApiCall {
            val api = reservationApi.getApi(context.token)
            api.csrsV2ReservationPost(
                vin = context.vin,
                contentProviderId = providerType.convertToName(),
                user = context.ciamId,
                request = request
            )
        }.run {
            // Uses the same mapping as getReservation, so reading through v1 and creating through
            // v2 both yield the same reservation shape.
            when (this) {
                is MBResult.Error -> this
                is MBResult.Success -> MBResult.Success(this.data.createReservationResponse())
            }
        }
    }
}
