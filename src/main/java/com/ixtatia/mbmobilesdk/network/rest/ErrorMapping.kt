@file:JvmName("ErrorMapping")

package com.ixtatia.mbmobilesdk.network.rest

import com.google.gson.Gson
import com.google.gson.JsonParser
import com.ixtatia.mbmobilesdk.network.rest.error.NetworkError
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseException
import java.io.IOException
import java.io.InterruptedIOException
import java.net.SocketException
import javax.net.ssl.SSLException
import retrofit2.HttpException

/**
 * The mapping of a failed request to its [ResponseError]: error responses become HTTP errors
 * (with the message of the error body when it has one), I/O failures network errors.
 */
fun Throwable.defaultErrorMapping(): ResponseError<out RequestError> =
    when (this) {
        is ResponseException -> ResponseError.httpError(responseCode, errorBody?.errorMessage(), errorBody)
        is HttpException -> {
            val body = response()?.errorBody()?.string()
            ResponseError.httpError(code(), body?.errorMessage(), body)
        }
        is SocketException -> ResponseError.networkError(NetworkError.SOCKET_EXCEPTION)
        is InterruptedIOException -> ResponseError.networkError(NetworkError.SOCKET_TIMEOUT_EXCEPTION)
        is SSLException -> ResponseError.networkError(NetworkError.SSL_EXCEPTION)
        is IOException -> ResponseError.networkError(NetworkError.NO_CONNECTION)
        else -> ResponseError.networkError(NetworkError.UNKNOWN)
    }

@JvmName("defaultErrorMappingOf")
fun defaultErrorMapping(throwable: Throwable): ResponseError<out RequestError> = throwable.defaultErrorMapping()

/**
 * Parses an error body into the given model; null when it is no such JSON.
 */
fun <T> String.tryParseErrorModel(errorClass: Class<T>): T? =
    runCatching { Gson().fromJson(this, errorClass) }.getOrNull()

private fun String.errorMessage(): String? = runCatching {
    val json = JsonParser.parseString(this).asJsonObject
    listOf("message", "errorMessage", "error_description", "description", "title")
        .firstNotNullOfOrNull { key -> json.get(key)?.takeIf { it.isJsonPrimitive }?.asString }
}.getOrNull()
