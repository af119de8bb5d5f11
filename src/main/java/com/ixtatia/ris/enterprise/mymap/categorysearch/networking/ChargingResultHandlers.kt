/*
 * Hands MBResult outcomes of charging calls to a success or an error callback. The start, stop and
 * estimated-cost variants first record a tracking event through ChargingRepository with
 * requestSentAt, then call the callback. The mock helpers wrap the values chargingDataHelper
 * returns into results, and a missing value becomes an Error.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.networking

import com.ixtatia.ris.enterprise.mymap.domain.ChargingPoint
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingSession
import com.ixtatia.ris.enterprise.mymap.features.charging.pricing.EstimatedCost
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import com.ixtatia.ris.enterprise.shared.tracking.map.ChargingEvent

/**
 * This is plain dispatch with no tracking: exactly one of the two callbacks runs with the
 * unwrapped data or exception.
 */
internal fun handleChargingSessionResult(
    sessionResult: MBResult<ChargingSession>,
    onSuccess: (session: ChargingSession) -> Unit,
    onError: (throwable: Throwable) -> Unit
) {
    when (sessionResult) {
        is MBResult.Success -> onSuccess(sessionResult.data)
        is MBResult.Error -> onError(sessionResult.exception)
    }
}

/**
 * Tracks the start's outcome, then hands it on.
 */
internal fun handleStartChargingResult(
    sessionResult: MBResult<ChargingSession>,
    onSuccess: (session: ChargingSession) -> Unit,
    onError: (throwable: Throwable) -> Unit,
    chargingRepository: ChargingRepository,
    requestSentAt: Long
) {
    when (sessionResult) {
        is MBResult.Success -> {
            // The event is tracked before onSuccess runs, so it is recorded even if the callback
            // throws.
            chargingRepository.trackSessionStartSuccessful(requestSentAt, sessionResult.data)
            onSuccess(sessionResult.data)
        }
        is MBResult.Error -> {
            // Tracking takes the raw exception, and the same exception then goes to onError.
            chargingRepository.trackSessionStartError(requestSentAt, sessionResult.exception)
            onError(sessionResult.exception)
        }
    }
}

/**
 * Tracks the stop's outcome, then hands it on.
 */
internal fun handleStopChargingResult(
    sessionResult: MBResult<ChargingSession>,
    onSuccess: (session: ChargingSession) -> Unit,
    onError: (throwable: Throwable) -> Unit,
    chargingRepository: ChargingRepository,
    requestSentAt: Long
) {
    when (sessionResult) {
        is MBResult.Success -> {
            chargingRepository.trackSessionStopSuccessful(requestSentAt, sessionResult.data)
            onSuccess(sessionResult.data)
        }
        is MBResult.Error -> {
            chargingRepository.trackSessionStopError(requestSentAt, sessionResult.exception)
            onError(sessionResult.exception)
        }
    }
}

/**
 * Tracks the estimated costs' outcome with its response time, then hands it on.
 */
internal fun handleEstimatedCostResult(
    estimatedCostResult: MBResult<List<EstimatedCost>>,
    onSuccess: (List<EstimatedCost>) -> Unit,
    onError: (throwable: Throwable) -> Unit,
    chargingRepository: ChargingRepository,
    requestSentAt: Long
) {
    // The response time is taken once before branching, so the success and failure events measure
    // the same interval, up to the handler's call.
    val responseTime = chargingRepository.getResponseTime(requestSentAt)
    when (estimatedCostResult) {
        is MBResult.Success -> {
            ChargingEvent.FetchEstimatedCostsSuccessful(responseTime).trackEvent()
            onSuccess(estimatedCostResult.data)
        }
        is MBResult.Error -> {
            // The error is the HTTP code of a ResponseException, or else the exception's class
            // name, and the detail is the message or that same text. For example, a
            // ResponseException with code 404 and no message gives the pair 404 and 404.
            val (error, detail) = chargingRepository.chargingTrackingErrorMapping.mapError(estimatedCostResult.exception)
            ChargingEvent.FetchEstimatedCostsFailed(error, detail, responseTime).trackEvent()
            onError(estimatedCostResult.exception)
        }
    }
}

/**
 * Null becomes an Error holding an IllegalStateException, so a mock with no data still reaches the
 * error path instead of passing on null.
 */
private fun <T : Any> T?.asMockResult(): MBResult<T> =
    this?.let { MBResult.Success(it) } ?: MBResult.Error(IllegalStateException("No mock charging data set"))

/**
 * The debug settings' mock stations, in place of the backend's.
 */
internal fun ChargingRepository.mockPoisResult(result: (MBResult<List<ChargingPoint>>) -> Unit) =
    result(chargingDataHelper.glmcp().asMockResult())

/**
 * This and the next helper read the same argument-free gmcp value, so they give identical results.
 */
internal fun ChargingRepository.mockPoiDetailsResult(result: (MBResult<ChargingPoint>) -> Unit) =
    result(chargingDataHelper.gmcp().asMockResult())

internal fun ChargingRepository.mockChargingPointResult(result: (MBResult<ChargingPoint>) -> Unit) =
    result(chargingDataHelper.gmcp().asMockResult())

/**
 * The lookup uses cpoEvseId. ChargingPointDetailsModel is an alias of ChargingPoint, so the value
 * type matches the other helpers.
 */
internal fun ChargingRepository.mockChargingPoiResult(result: (MBResult<ChargingPointDetailsModel>) -> Unit, cpoEvseId: String) =
    result(chargingDataHelper.gmcp(cpoEvseId).asMockResult())
