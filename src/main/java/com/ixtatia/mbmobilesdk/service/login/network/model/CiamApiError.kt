package com.ixtatia.mbmobilesdk.service.login.network.model

import com.ixtatia.mbmobilesdk.network.generated.ciam.models.ApiCIAMResponseError
import com.ixtatia.mbmobilesdk.network.rest.defaultErrorMapping
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseException
import com.ixtatia.mbmobilesdk.network.rest.tryParseErrorModel

/**
 * CIAM answers errors with an OAuth error body: its description becomes the message of the HTTP
 * error. Other failures take the default mapping.
 */
internal fun mapCiamApiError(throwable: Throwable): ResponseError<out RequestError> {
    if (throwable is ResponseException) {
        val ciamError = throwable.errorBody?.tryParseErrorModel(ApiCIAMResponseError::class.java)
        if (ciamError?.errorDescription != null) {
            return ResponseError.httpError(throwable.responseCode, ciamError.errorDescription, throwable.errorBody)
        }
    }
    return throwable.defaultErrorMapping()
}
