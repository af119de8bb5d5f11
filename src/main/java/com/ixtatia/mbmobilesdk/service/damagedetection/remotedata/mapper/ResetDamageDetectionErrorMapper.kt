/*
 * Turns failures of a PIN-protected damage detection reset request into PIN-specific errors.
 * getCustomMapStrategy wraps getPinRequestResult in an ErrorMapStrategy.Custom, which first
 * applies the default mapping to the thrown error and then reclassifies the result.
 */
package com.ixtatia.mbmobilesdk.service.damagedetection.remotedata.mapper

import com.ixtatia.mbmobilesdk.network.rest.coroutines.ErrorMapStrategy
import com.ixtatia.mbmobilesdk.network.rest.error.HttpError
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.PinRequestResult

internal object ResetDamageDetectionErrorMapper {

    /**
     * The returned strategy captures the pin, so each request needs a strategy built with the PIN
     * that request sent.
     */
    fun getCustomMapStrategy(pin: String) =
        ErrorMapStrategy.Custom { throwable: Throwable ->
            getPinRequestResult(ErrorMapStrategy.Default.get(throwable), pin)
        }

    /**
     * Forbidden becomes PinRequestResult.Error.Invalid, and LockedResource becomes Error.Blocked
     * with its flag set to true. Each carries the pin and the HTTP error's description message.
     * Any other error is returned unchanged.
     */
    fun getPinRequestResult(
        responseError: ResponseError<out RequestError>,
        pin: String
    ): ResponseError<out RequestError> =
        when (responseError.requestError) {
            is HttpError.Forbidden -> {
                ResponseError.requestError(
                    PinRequestResult.Error.Invalid(
                        pin,
                        responseError.requestError.description.message
                    )
                )
            }

            is HttpError.LockedResource -> {
                ResponseError.requestError(
                    PinRequestResult.Error.Blocked(
                        pin,
                        true,
                        responseError.requestError.description.message
                    )
                )
            }

            else -> {
                responseError
            }
        }
}
