package com.ixtatia.mbmobilesdk.service.shared

import com.ixtatia.mbmobilesdk.network.rest.error.HttpError
import com.ixtatia.mbmobilesdk.network.rest.error.NetworkError
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError

/**
 * The most recent data of any state: the success data, or what an initial or error state holds.
 */
val <T, E : Enum<E>> DataResult<T, E>.data: T?
    get() = when (this) {
        is DataResult.Success -> data
        is DataResult.Initial -> data
        is DataResult.Error -> lastCachedValue
    }

/**
 * The [DataError] a failed request stands for.
 */
fun ResponseError<out RequestError>.dataError(): DataError = when {
    networkError == NetworkError.NO_CONNECTION -> DataError.NO_CONNECTION
    requestError is HttpError.NotFound -> DataError.NOT_FOUND
    requestError is HttpError || networkError != null -> DataError.NETWORK_ERROR
    else -> DataError.UNKNOWN
}

/**
 * The message of a failed request, if it has one.
 */
fun ResponseError<out RequestError>.errorMessage(): String? =
    (requestError as? HttpError)?.description?.message ?: networkError?.value ?: requestError?.toString()
