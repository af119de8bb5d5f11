/*
 * Gson-mapped error body from the REST API, carrying an application error code, optional exception
 * and message text, and an HTTP status name. Its toString builds a one-line summary from the
 * optional fields only.
 */
package com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.rest.model.network

import com.google.gson.annotations.SerializedName

/**
 * REST API error object
 */
data class ApiRestApiError(
    @SerializedName("appErrorCode")
    val appErrorCode: String,
    @SerializedName("exception")
    val exception: String?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("status")
    val status: Status?
) {
    /**
     * Constant names follow the standard HTTP status names, including success and redirect codes,
     * so Gson can map the status string straight to a constant; a name not listed here leaves
     * status null.
     */
    enum class Status {
        ACCEPTED,
        BAD_GATEWAY,
        BAD_REQUEST,
        CONFLICT,
        CREATED,
        EXPECTATION_FAILED,
        FORBIDDEN,
        FOUND, GATEWAY_TIMEOUT,
        GONE,
        HTTP_VERSION_NOT_SUPPORTED,
        INTERNAL_SERVER_ERROR,
        LENGTH_REQUIRED,
        METHOD_NOT_ALLOWED,
        MOVED_PERMANENTLY,
        NETWORK_AUTHENTICATION_REQUIRED,
        NOT_ACCEPTABLE,
        NOT_FOUND,
        NOT_IMPLEMENTED,
        NOT_MODIFIED,
        NO_CONTENT,
        OK,
        PARTIAL_CONTENT,
        PAYMENT_REQUIRED,
        PRECONDITION_FAILED,
        PRECONDITION_REQUIRED,
        PROXY_AUTHENTICATION_REQUIRED,
        REQUESTED_RANGE_NOT_SATISFIABLE,
        REQUEST_ENTITY_TOO_LARGE,
        REQUEST_HEADER_FIELDS_TOO_LARGE,
        REQUEST_TIMEOUT,
        REQUEST_URI_TOO_LONG,
        RESET_CONTENT,
        SEE_OTHER,
        SERVICE_UNAVAILABLE,
        TEMPORARY_REDIRECT,
        TOO_MANY_REQUESTS,
        UNAUTHORIZED,
        UNSUPPORTED_MEDIA_TYPE,
        USE_PROXY
    }

    /**
     * appErrorCode is not printed, and missing fields print as null, e.g. only a message "Timeout"
     * gives "Exception: null Message: Timeout Status: null".
     */
    override fun toString() = "Exception: $exception Message: $message Status: $status"
}
