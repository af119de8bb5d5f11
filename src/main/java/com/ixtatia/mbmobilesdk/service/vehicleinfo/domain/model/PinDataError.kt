package com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model

import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.coroutines.toDataResult
import com.ixtatia.mbmobilesdk.network.rest.error.HttpError
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.shared.DataResult
import com.ixtatia.mbmobilesdk.service.shared.errorMessage
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.PinRequestResult

/** Why a request that needed the user's PIN failed. */
enum class PinDataError {
    PIN_INVALID,
    PIN_BLOCKED_TEMPORARY,
    PIN_BLOCKED_PERMANENTLY,
    PIN_CANCELLED,
    NETWORK_ERROR,
    UNKNOWN
}

/**
 * The PIN errors of [PinRequestResult.Error] keep their meaning; a blocked PIN of a user who has
 * one is blocked for a while, otherwise for good. Network and HTTP failures become NETWORK_ERROR.
 */
fun <T> AsyncResult<T, ResponseError<out RequestError>>?.toPinDataResult(): DataResult<T, PinDataError> =
    toDataResult { error ->
        val code = when (val requestError = error.requestError) {
            is PinRequestResult.Error.Invalid -> PinDataError.PIN_INVALID
            is PinRequestResult.Error.Blocked ->
                if (requestError.hasPincode) PinDataError.PIN_BLOCKED_TEMPORARY else PinDataError.PIN_BLOCKED_PERMANENTLY
            PinRequestResult.Error.Canceled, PinRequestResult.Error.PinRequestCanceled -> PinDataError.PIN_CANCELLED
            is HttpError -> PinDataError.NETWORK_ERROR
            else -> if (error.networkError != null) PinDataError.NETWORK_ERROR else PinDataError.UNKNOWN
        }
        val message = when (val requestError = error.requestError) {
            is PinRequestResult.Error.Invalid -> requestError.message
            is PinRequestResult.Error.Blocked -> requestError.message
            else -> error.errorMessage()
        }
        DataResult.Error(errorCode = code, errorMessage = message)
    }
