/*
 * Chooses how a Throwable becomes a ResponseError: Default defers to defaultErrorMapping, while
 * Custom calls a function the caller supplies. Executors take a strategy as a constructor
 * argument, Default unless given.
 */
package com.ixtatia.mbmobilesdk.network.rest.coroutines

import com.ixtatia.mbmobilesdk.network.rest.defaultErrorMapping
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError

sealed class ErrorMapStrategy {

    object Default : ErrorMapStrategy() {
        override fun get(throwable: Throwable): ResponseError<out RequestError> {
            return throwable.defaultErrorMapping()
        }
    }

    /**
     * Exceptions thrown by mapper are not caught here, so they propagate out of get.
     */
    class Custom(private val mapper: (Throwable) -> ResponseError<out RequestError>) :
        ErrorMapStrategy() {
        override fun get(throwable: Throwable): ResponseError<out RequestError> {
            return mapper.invoke(throwable)
        }
    }

    abstract fun get(throwable: Throwable): ResponseError<out RequestError>
}
