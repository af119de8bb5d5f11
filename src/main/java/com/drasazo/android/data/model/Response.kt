package com.drasazo.android.data.model

/**
 * The outcome of an SDK call: either the payload asked for or an error payload.
 */
sealed class Response<out T, out E> {
    data class Success<out T>(val payload: T) : Response<T, Nothing>()
    data class Error<out E>(val payload: E) : Response<Nothing, E>()
}
