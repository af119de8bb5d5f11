package com.ixtatia.sdk.ecommerce.network.auth

import com.ixtatia.sdk.ecommerce.models.error.ErrorData
import com.ixtatia.sdk.ecommerce.models.error.Severity
import com.ixtatia.sdk.ecommerce.network.results.EcomClientFailure
import com.ixtatia.sdk.ecommerce.utils.MoshiBuilder

import java.time.LocalDateTime

import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

internal const val MAINTENANCE_ERROR_CODE = 503
internal const val RATE_LIMIT_ERROR_CODE = 429

// A response body can only be read once, so only the JSON is kept and a new body is created per response.
private val mockErrorJson = ErrorData(
        applicationName = "interceptor",
        message = "Prevented Request and returned error",
        exceptionId = "123",
        timestamp = 123L,
        datetime = LocalDateTime.now(),
        severity = Severity.MAJOR,
        errorMessage = null,
        redirectUrl = null).let {
    // This is built once when the file is loaded, so every response carries that same timestamp.
    MoshiBuilder.moshi.adapter(ErrorData::class.java).toJson(it)
}

/**
 * Replace chain response by an error response. Set the error body from originalErrorBody, if given.
 *
 * @param code Error code to use (e.g. [MAINTENANCE_ERROR_CODE] or [RATE_LIMIT_ERROR_CODE])
 * @param originalErrorBody Error body data provided by the client (if any).
 */
internal fun Interceptor.Chain.replaceWithErrorResponse(
        code: Int,
        originalErrorBody: String? = null
): Response {
    // The call never reaches the network. Status and body are set locally, and the protocol is
    // always HTTP/2.
    return Response.Builder()
            .code(code)
            .request(request())
            .protocol(Protocol.HTTP_2)
            .message("Dummy Response")
            .body(originalErrorBody?.let { it.toResponseBody() } ?: mockErrorJson.toResponseBody())
            .build()
}

internal fun Interceptor.Chain.replaceWithErrorResponse(
        ecomClientFailure: EcomClientFailure
): Response {
    // A non-HTTP failure has no server response, so it is answered with 418 and its message as the
    // body.
    return (ecomClientFailure as? EcomClientFailure.Http)?.let {
        // The status code and protocol come from the real response. The failure message is used as
        // the body when there is no error body.
        Response.Builder()
                .code(it.response.code())
                .request(request())
                .protocol(it.response.raw().protocol)
                .message(ecomClientFailure.errorMessage)
                .body(it.response.errorBody() ?: ecomClientFailure.errorMessage.toResponseBody())
                .build()
    } ?: replaceWithErrorResponse(418, ecomClientFailure.errorMessage)
}
