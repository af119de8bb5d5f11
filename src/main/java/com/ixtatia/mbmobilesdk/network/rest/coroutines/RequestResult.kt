/*
 * Converts request outcomes step by step: a RequestResult becomes an AsyncResult, and an
 * AsyncResult becomes a DataResult for the service layer. The error side either goes through a
 * mapping the caller supplies or through the shared dataError() and errorMessage() helpers. Both
 * DataResult conversions turn a null AsyncResult into DataResult.Initial. combineWithDataResult
 * returns a suspend function that pairs a separately obtained value with an AsyncResult. There the
 * result only decides the status, and the value becomes the data or the last cached value.
 */
package com.ixtatia.mbmobilesdk.network.rest.coroutines

import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.service.shared.DataError
import com.ixtatia.mbmobilesdk.service.shared.DataResult
import com.ixtatia.mbmobilesdk.service.shared.dataError
import com.ixtatia.mbmobilesdk.service.shared.errorMessage

/**
 * The outcome of one request: the mapped body or the mapped error.
 */
sealed class RequestResult<out T> {
    data class Success<out T>(val body: T) : RequestResult<T>()
    data class Error<out T>(val error: ResponseError<out RequestError>) : RequestResult<T>()
}

/**
 * Maps case for case: the body becomes the success value, and the same ResponseError instance is
 * carried over as the error.
 */
fun <T> RequestResult<T>.toAsyncResult(): AsyncResult<T, ResponseError<out RequestError>> =
        when (this) {
            is RequestResult.Success -> AsyncResult.Success(
                    value = this.body
            )
            is RequestResult.Error -> AsyncResult.Error(
                    error = this.error
            )
        }

/**
 * The caller picks how a ResponseError becomes a DataResult.Error with its own enum type E; a
 * success value passes through unchanged.
 */
fun <T, E : Enum<E>> AsyncResult<T, ResponseError<out RequestError>>?.toDataResult(
        mapErrorStrategy: (ResponseError<out RequestError>) -> DataResult.Error<out T, E>
): DataResult<T, E> =
        when (this) {
            is AsyncResult.Success -> DataResult.Success(

                    data = this.value
            )
            is AsyncResult.Error -> mapErrorStrategy(this.error)
            // A null receiver, such as a request that has not produced a result yet, yields
            // DataResult.Initial instead of an error.
            null -> DataResult.Initial()
        }

/**
 * Fixed-mapping variant: the error code always comes from dataError() and the message from
 * errorMessage(), typed as DataError.
 */
fun <T> AsyncResult<T, ResponseError<out RequestError>>?.toDataResult(): DataResult<T, DataError> =
        when (this) {
            is AsyncResult.Success -> DataResult.Success(

                    data = this.value
            )
            is AsyncResult.Error -> DataResult.Error(

                    errorCode = this.error.dataError(),
                    errorMessage = this.error.errorMessage()
            )
            // Same null handling as the strategy-based overload above.
            null -> DataResult.Initial()
        }

/**
 * A combination strategy that merges a value and an AsyncResult into a DataResult
 */
fun <S, T> combineWithDataResult(): suspend (S?, AsyncResult<T, ResponseError<out RequestError>>?) -> DataResult<S, DataError> =
        { o1: S?, result: AsyncResult<T, ResponseError<out RequestError>>? ->
            when (result) {
                is AsyncResult.Success -> if (o1 != null) DataResult.Success(

                        data = o1
                ) else DataResult.Initial(

                        data = null
                )
                is AsyncResult.Error -> DataResult.Error(

                        errorCode = result.error.dataError(),
                        errorMessage = result.error.errorMessage(),
                        lastCachedValue = o1
                )
                else -> DataResult.Initial(

                        data = o1
                )
            }
        }
