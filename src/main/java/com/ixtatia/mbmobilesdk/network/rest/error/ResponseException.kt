package com.ixtatia.mbmobilesdk.network.rest.error

/**
 * A response with an error status code, or one that could not be used, with its error body.
 */
class ResponseException(
    errorCode: Int,
    message: String?,
    val errorBody: String? = null
) : Exception(message) {
    val responseCode: Int = errorCode
}
