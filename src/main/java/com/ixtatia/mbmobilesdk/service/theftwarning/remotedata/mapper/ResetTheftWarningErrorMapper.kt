/*
 * Maps failures of a theft-warning reset call into PIN-specific errors. The Custom strategy first
 * maps the throwable with the default strategy, then rewrites Forbidden and LockedResource HTTP
 * errors into PinRequestResult errors that carry the submitted pin.
 */
package com.ixtatia.mbmobilesdk.service.theftwarning.remotedata.mapper

import com.ixtatia.mbmobilesdk.network.rest.coroutines.ErrorMapStrategy
import com.ixtatia.mbmobilesdk.network.rest.error.HttpError
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.PinRequestResult

object ResetTheftWarningErrorMapper {

    /**
     * The returned lambda captures the pin, so each mapped error can return it.
     */
    fun getCustomMapStrategy(pin: String): ErrorMapStrategy.Custom {
        return ErrorMapStrategy.Custom { throwable ->
            getPinRequestResult(
                responseError = ErrorMapStrategy.Default.get(throwable),
                pin = pin,
            )
        }
    }

    fun getPinRequestResult(
        responseError: ResponseError<out RequestError>,
        pin: String
    ): ResponseError<out RequestError> {
        // Forbidden becomes Invalid and LockedResource becomes Blocked with hasPincode set. Any
        // other error passes through unchanged.
        return when (responseError.requestError) {
            is HttpError.Forbidden -> {
                // The HTTP error's description message is kept as the result message.
                ResponseError.requestError(
                    PinRequestResult.Error.Invalid(
                        pin = pin,
                        message = responseError.requestError.description.message
                    )
                )
            }

            is HttpError.LockedResource -> {
                ResponseError.requestError(
                    PinRequestResult.Error.Blocked(
                        pin = pin,
                        hasPincode = true,
                        message = responseError.requestError.description.message
                    )
                )
            }

            else -> responseError
        }
    }
}
