/*
 * Turns a failed call's throwable or response error into a short reason string, or null when there
 * is no error. Throwables are matched by exception type, and response exceptions are further
 * classified by phrases in their error body. Response errors report the HTTP status code or the
 * network error. The JvmName annotations give the plain wrappers JVM names distinct from the
 * extension functions, whose compiled signatures would otherwise clash.
 */
package com.ixtatia.mbmobilesdk.service.login.business

import com.ixtatia.mbmobilesdk.network.rest.error.HttpError
import com.ixtatia.mbmobilesdk.network.rest.error.NetworkError
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseException
import java.io.IOException
import java.io.InterruptedIOException
import java.net.SocketException
import javax.net.ssl.SSLException

private const val INVALID_TOKEN = "unknown, invalid, or expired refresh token"
private const val TIMEOUT_TOKEN = "grant revoked due to idle timeout"

/**
 * Branch order matters: SocketException, InterruptedIOException and SSLException all extend
 * IOException, so they must be tested before the general IOException branch.
 */
fun Throwable?.getEventReason() =
    if (this == null) null
    else when (this) {
        is ResponseException -> getRefreshTokenError(this)
        is SocketException -> NetworkError.SOCKET_EXCEPTION.value
        is InterruptedIOException -> NetworkError.SOCKET_TIMEOUT_EXCEPTION.value
        is SSLException -> NetworkError.SSL_EXCEPTION.value
        is IOException -> NetworkError.NO_CONNECTION.value
        else -> NetworkError.UNKNOWN.value
    }

private fun getRefreshTokenError(responseError: ResponseException) =
    when {
        // The body check is a substring match, and a null body counts as no match. For example, a
        // body without either phrase falls through to CIAM_UNKNOWN formatted with the response
        // code.
        responseError.errorBody?.contains(INVALID_TOKEN) ?: false ->
            NetworkError.INVALID_TOKEN.format(responseError.responseCode)
        responseError.errorBody?.contains(TIMEOUT_TOKEN) ?: false ->
            NetworkError.TIMEOUT_TOKEN.format(responseError.responseCode)
        else -> NetworkError.CIAM_UNKNOWN.format(responseError.responseCode)
    }

/**
 * A request error that is not an HttpError gives the unknown value. With no request error, the
 * network error is rendered through a string template.
 */
fun ResponseError<out RequestError>?.getEventReason() =
    if (this == null) null
    else this.requestError?.let {
        when (it) {
            is HttpError -> it.code.toString()
            else -> NetworkError.UNKNOWN.value
        }
    } ?: "${this.networkError}"

@JvmName("eventReasonOfThrowable")
fun getEventReason(throwable: Throwable?) = throwable.getEventReason()

@JvmName("eventReasonOfResponseError")
fun getEventReason(responseError: ResponseError<out RequestError>?) = responseError.getEventReason()
