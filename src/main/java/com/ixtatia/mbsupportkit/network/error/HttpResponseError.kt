package com.ixtatia.mbsupportkit.network.error

import com.ixtatia.mbsupportkit.network.model.ErrorModel

/**
 * Subclasses for all possible HTTP / API errors.
 *
 * @property code The HTTP error code.
 * @property error An optional error description, mostly delivered by the response.
 * @property rawBody The raw string data of the body of the http response.
 *
 */
sealed class HttpResponseError(
    val code: Int,
    val error: ErrorModel?,
    val rawBody: String?
) :
    ResponseError {
    /**
     * Unknown drops the error model and raw body, so for an unmapped status such as 403 or 502
     * callers cannot inspect the response body.
     */
    class Unknown : HttpResponseError(HTTP_CODE_UNKNOWN, null, null)
    class Unauthorized(error: ErrorModel?, rawBody: String?) : HttpResponseError(401, error, rawBody)
    class NotFound(error: ErrorModel?, rawBody: String?) : HttpResponseError(404, error, rawBody)
    class Unavailable(error: ErrorModel?, rawBody: String?) : HttpResponseError(503, error, rawBody)
    class BadRequest(error: ErrorModel?, rawBody: String?) : HttpResponseError(400, error, rawBody)
    class InternalServerError(error: ErrorModel?, rawBody: String?) :
        HttpResponseError(500, error, rawBody)

    companion object {
        /**
         * Constant for the used unknown http code.
         */
        const val HTTP_CODE_UNKNOWN = -1

        /**
         * Factory method to create a [HttpResponseError] specification
         * for the defined http code.
         * @param statusCode the HTTP status code.
         * @param errorModel the parsed error body.
         * @param rawBody the raw string data of the http response.
         *
         * @return the specified class for a specific http status code.
         */
        fun createFromCode(statusCode: Int, errorModel: ErrorModel?, rawBody: String?) = when (statusCode) {
            // Only these five statuses get their own subclass; every other code becomes Unknown,
            // whose code is HTTP_CODE_UNKNOWN rather than the real status.
            401 -> Unauthorized(errorModel, rawBody)
            404 -> NotFound(errorModel, rawBody)
            503 -> Unavailable(errorModel, rawBody)
            400 -> BadRequest(errorModel, rawBody)
            500 -> InternalServerError(errorModel, rawBody)
            else -> Unknown()
        }
    }
}
