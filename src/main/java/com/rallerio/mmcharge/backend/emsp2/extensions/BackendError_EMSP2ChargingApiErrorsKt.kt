/*
 * Maps an HTTP status and an error code string back to a ChargingApi value. It scans allValues and
 * compares each value's pair from two private lookup tables. The first value whose pair matches is
 * returned, so when several values share a pair, the order of allValues decides the result. If
 * nothing matches, the result is null.
 */
package com.rallerio.mmcharge.backend.emsp2.extensions

import com.rallerio.mmcharge.backend.error.BackendError
import com.rallerio.mmcharge.backend.error.BackendError.ChargingApi

fun BackendError.ChargingApi.Companion.from(
    httpCode: Int,
    errorCode: String
): BackendError.ChargingApi? {
    // The scan returns early on the first match.
    allValues.forEach {
        if (it.httpCode == httpCode && it.errorCode == errorCode) {
            return it
        }
    }
    // Reached when no pair matches. For example, (400, "CHARGING_ERROR") gives null, because the
    // two 400 values carry other codes.
    return null
}

/**
 * This when has no else branch, so every ChargingApi value needs an entry here and in errorCode.
 */
private val BackendError.ChargingApi.httpCode: Int
    get() = when (this) {
        ChargingApi.PreviousUnpaidBills -> 400
        ChargingApi.CPOError -> 400

        ChargingApi.UnauthorizedAccess -> 401
        // InvalidEvcoId is the only 403 value, so (403, "CHARGING_ERROR") always resolves to it.
        ChargingApi.InvalidEvcoId -> 403

        ChargingApi.LockedEvcoId -> 422
        ChargingApi.ExpiredEvcoId -> 422
        ChargingApi.EVSEAlreadyInUse -> 422
        ChargingApi.EVSEOutOfService -> 422
        ChargingApi.PaymentError -> 422
        ChargingApi.StationReservedForOtherUser -> 422
        ChargingApi.InvalidProviderId -> 422
        ChargingApi.FailedToStart -> 422
        ChargingApi.CustomerNotRegistered -> 422
        ChargingApi.OtherActiveSession -> 422
        ChargingApi.UnknownMarket -> 422
        ChargingApi.VehicleNotConnected -> 422
        ChargingApi.BMSError -> 422
        ChargingApi.EmergencyButtonPressed -> 422
        ChargingApi.InvalidDate -> 422
        ChargingApi.UserAlreadyRegistered -> 422
        ChargingApi.RemoteStopDisabled -> 422
        ChargingApi.PreviousStartStillOngoing -> 422

        // InvalidSessionId and ResourceNotFound share the pair (404,
        // "CHARGING_SESSION_NOT_FOUND"), so from returns whichever of them allValues lists first.
        ChargingApi.InvalidSessionId -> 404
        ChargingApi.UnknownEvseId -> 404
        ChargingApi.ResourceNotFound -> 404
        ChargingApi.RequestTimedOut -> 408
        // InternalServerError and UnknownProviderError both map to (500, "CHARGING_ERROR"), so
        // only the one listed first can come back from from.
        ChargingApi.InternalServerError -> 500
        ChargingApi.UnknownProviderError -> 500
    }

/**
 * Only the pair with httpCode identifies a value, since many values share "CHARGING_ERROR" with
 * 422.
 */
private val BackendError.ChargingApi.errorCode: String
    get() = when (this) {
        ChargingApi.PreviousUnpaidBills -> "CHARGING_UNPAID_BILLS"
        ChargingApi.CPOError -> "CHARGING_UNKNOWN_CPO_PROVIDER"

        ChargingApi.UnauthorizedAccess -> "CHARGING_AUTH_FAILED"
        ChargingApi.InvalidEvcoId -> "CHARGING_ERROR"

        ChargingApi.LockedEvcoId -> "CHARGING_ERROR"
        ChargingApi.ExpiredEvcoId -> "CHARGING_ERROR"
        ChargingApi.EVSEAlreadyInUse -> "CHARGING_EVSEID_ALREADY_IN_USE"
        ChargingApi.EVSEOutOfService -> "CHARGING_EVSEID_OUT_OF_SERVICE"
        ChargingApi.PaymentError -> "CHARGING_ERROR"
        ChargingApi.StationReservedForOtherUser -> "CHARGING_ERROR"
        ChargingApi.InvalidProviderId -> "CHARGING_ERROR"
        ChargingApi.FailedToStart -> "CHARGING_START_ERROR"
        ChargingApi.CustomerNotRegistered -> "CHARGING_ERROR"
        ChargingApi.OtherActiveSession -> "CHARGING_ERROR"
        ChargingApi.UnknownMarket -> "CHARGING_ERROR"
        ChargingApi.VehicleNotConnected -> "CHARGING_ERROR"
        ChargingApi.BMSError -> "CHARGING_ERROR"
        ChargingApi.EmergencyButtonPressed -> "CHARGING_ERROR"
        ChargingApi.InvalidDate -> "CHARGING_ERROR"
        ChargingApi.UserAlreadyRegistered -> "CHARGING_ERROR"
        ChargingApi.RemoteStopDisabled -> "CHARGING_ERROR"
        ChargingApi.PreviousStartStillOngoing -> "CHARGING_ERROR"

        ChargingApi.InvalidSessionId -> "CHARGING_SESSION_NOT_FOUND"
        ChargingApi.UnknownEvseId -> "CHARGING_EVSEID_NOT_FOUND"
        ChargingApi.ResourceNotFound -> "CHARGING_SESSION_NOT_FOUND"
        ChargingApi.RequestTimedOut -> "CHARGING_NETWORK_TIMEOUT"
        ChargingApi.InternalServerError -> "CHARGING_ERROR"
        ChargingApi.UnknownProviderError -> "CHARGING_ERROR"

    }
