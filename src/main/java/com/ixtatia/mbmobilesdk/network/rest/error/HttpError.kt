/*
 * Turns an HTTP status code into a typed error so callers can branch on the kind of error with an
 * exhaustive when. fromCode picks the subclass. Each named subclass fixes its own code, and any
 * code not listed lands in Other, which keeps the number it was given. The ErrorDescription passes
 * unchanged into whichever subclass is built.
 */
package com.ixtatia.mbmobilesdk.network.rest.error

import java.net.HttpURLConnection

/**
 * An HTTP error response, one subclass per status code that callers tell apart.
 */
sealed class HttpError(val code: Int, val description: ErrorDescription) : RequestError {

    class BadRequest(description: ErrorDescription) : HttpError(HttpURLConnection.HTTP_BAD_REQUEST, description)
    class Unauthorized(description: ErrorDescription) : HttpError(HttpURLConnection.HTTP_UNAUTHORIZED, description)
    class Forbidden(description: ErrorDescription) : HttpError(HttpURLConnection.HTTP_FORBIDDEN, description)
    class NotFound(description: ErrorDescription) : HttpError(HttpURLConnection.HTTP_NOT_FOUND, description)
    class Conflict(description: ErrorDescription) : HttpError(HttpURLConnection.HTTP_CONFLICT, description)
    class PreconditionFailed(description: ErrorDescription) : HttpError(HttpURLConnection.HTTP_PRECON_FAILED, description)
    /**
     * HttpURLConnection has no constant for 423, so the private HTTP_LOCKED supplies it.
     */
    class LockedResource(description: ErrorDescription) : HttpError(HTTP_LOCKED, description)
    class InternalServerError(description: ErrorDescription) : HttpError(HttpURLConnection.HTTP_INTERNAL_ERROR, description)
    class BadGateway(description: ErrorDescription) : HttpError(HttpURLConnection.HTTP_BAD_GATEWAY, description)
    class ServiceUnavailable(description: ErrorDescription) : HttpError(HttpURLConnection.HTTP_UNAVAILABLE, description)
    /**
     * Built directly, Other keeps any code, so Other(404, d) is not a NotFound; fromCode is what
     * yields the typed subclass.
     */
    class Other(code: Int, description: ErrorDescription) : HttpError(code, description)

    /**
     * The subclasses are not data classes, so this builds readable output from the runtime class,
     * e.g. NotFound(code=404, description=...).
     */
    override fun toString(): String = "${javaClass.simpleName}(code=$code, description=$description)"

    companion object {
        private const val HTTP_LOCKED = 423

        /**
         * Any Int is accepted: 423 gives LockedResource, while 418 or even 200 gives Other with
         * that code.
         */
        fun fromCode(code: Int, description: ErrorDescription): HttpError = when (code) {
            HttpURLConnection.HTTP_BAD_REQUEST -> BadRequest(description)
            HttpURLConnection.HTTP_UNAUTHORIZED -> Unauthorized(description)
            HttpURLConnection.HTTP_FORBIDDEN -> Forbidden(description)
            HttpURLConnection.HTTP_NOT_FOUND -> NotFound(description)
            HttpURLConnection.HTTP_CONFLICT -> Conflict(description)
            HttpURLConnection.HTTP_PRECON_FAILED -> PreconditionFailed(description)
            HTTP_LOCKED -> LockedResource(description)
            HttpURLConnection.HTTP_INTERNAL_ERROR -> InternalServerError(description)
            HttpURLConnection.HTTP_BAD_GATEWAY -> BadGateway(description)
            HttpURLConnection.HTTP_UNAVAILABLE -> ServiceUnavailable(description)
            else -> Other(code, description)
        }
    }
}
