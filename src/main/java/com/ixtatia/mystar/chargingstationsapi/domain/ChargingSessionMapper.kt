package com.ixtatia.mystar.chargingstationsapi.domain

import com.ixtatia.mystar.chargingstationsapi.generated.reservation.models.ApiReservationResponse
import com.ixtatia.mystar.chargingstationsapi.generated.residualvolume.models.ApiResidualResponseBody
import com.ixtatia.mystar.chargingstationsapi.generated.session.models.ApiChargingSessionCurrentState
import com.ixtatia.mystar.chargingstationsapi.generated.session.models.ApiProviderName
import com.ixtatia.mystar.chargingstationsapi.generated.userfeedback.models.ApiProviderName as ApiUserFeedbackProviderName
import com.ixtatia.ris.enterprise.mymap.domain.ContentProviderType
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingSession
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingSessionErrorCode
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingSessionState
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingStationCreditInfo
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingStationReservation
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingStationReservationStatus
import com.ixtatia.ris.enterprise.mymap.features.charging.CreditInfoUnit
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import com.ixtatia.ris.enterprise.shared.utils.convertIso3CodeStringToCurrency

/**
 * The session API's provider name: the same names as the estimated costs request.
 */
internal fun ContentProviderType.convertForSession(): ApiProviderName =
    ApiProviderName.valueOf(convertForEstimatedCosts().name)

/**
 * The ratings API's provider name: the same names as the estimated costs request.
 */
internal fun ContentProviderType.convertForUserFeedback(): ApiUserFeedbackProviderName =
    ApiUserFeedbackProviderName.valueOf(convertForEstimatedCosts().name)

/**
 * Back from a session's provider name; a name no provider sends under (or UNKNOWN) gives Unknown.
 */
private fun ApiProviderName.convertTo(): ContentProviderType =
    ContentProviderType.entries.firstOrNull { it.convertForEstimatedCosts().name == name } ?: ContentProviderType.Unknown

/**
 * Errors pass through; a session maps field by field, its state and error code by name.
 */
internal fun createSession(result: MBResult<ApiChargingSessionCurrentState>): MBResult<ChargingSession> = when (result) {
    is MBResult.Error -> result
    is MBResult.Success -> with(result.data) {
        MBResult.Success(
            ChargingSession(
                id = id,
                poolId = poolId,
                stationId = stationId,
                cpoEvseId = cpoEvseId,
                state = state?.let { ChargingSessionState.valueOf(it.name) },
                grossPrice = grossPrice,
                totalEnergyInKWh = totalEnergyInKWh,
                stationName = stationName,
                cpoName = cpoName,
                stationAddress = stationAddress,
                providerSessionId = providerSessionId,
                code = errorCode?.let { code -> ChargingSessionErrorCode.entries.firstOrNull { it.name == code.name } },
                providerType = providerName?.convertTo()
            )
        )
    }
}

/**
 * A reservation without status counts as ERROR.
 */
internal fun ApiReservationResponse.createReservationResponse() = ChargingStationReservation(
    assignedCpoEvseId = assignedCpoEvseId,
    reservationEndTime = reservationEndTime?.toZonedDateTime(),
    reservationStatus = reservationStatus?.let { ChargingStationReservationStatus.valueOf(it.name) }
        ?: ChargingStationReservationStatus.ERROR
)

/**
 * The unit is matched by name, ignoring case; the currency by its ISO code.
 */
internal fun createResidualResponse(body: ApiResidualResponseBody) = ChargingStationCreditInfo(
    currency = body.currency?.convertIso3CodeStringToCurrency(),
    creditInfoUnit = CreditInfoUnit.entries.firstOrNull { it.name.equals(body.unit, ignoreCase = true) },
    value = body.value
)
