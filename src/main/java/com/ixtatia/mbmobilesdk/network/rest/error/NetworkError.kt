package com.ixtatia.mbmobilesdk.network.rest.error

/**
 * Failures below HTTP (no connection, socket problems) and token refresh failures, each with the
 * text that is logged or tracked for it.
 */
enum class NetworkError(val value: String) {
    NO_CONNECTION("no_connection"),
    SOCKET_EXCEPTION("socket_exception"),
    SOCKET_TIMEOUT_EXCEPTION("socket_timeout_exception"),
    SSL_EXCEPTION("ssl_exception"),
    INVALID_TOKEN("invalid_token"),
    TIMEOUT_TOKEN("timeout_token"),
    CIAM_UNKNOWN("ciam_unknown"),
    UNKNOWN("unknown");

    /**
     * The value with the HTTP status code that came with it, e.g. "invalid_token (400)".
     */
    fun format(code: Int): String = "$value ($code)"
}
