/*
 * Subclasses supply onHandleResponse, and callers run a request through execute. execute invokes
 * the suspending call, checks isHandled, and either hands the response over or builds an error.
 * Cancellation passes through unchanged; every other failure becomes RequestResult.Error through
 * the strategy.
 */
package com.ixtatia.mbmobilesdk.network.rest.coroutines

import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseException
import java.util.concurrent.CancellationException
import retrofit2.Response

/**
 * Runs one request and turns its response into a [RequestResult]: successful responses go to
 * [onHandleResponse], error codes and thrown exceptions go through the [ErrorMapStrategy].
 */
abstract class BaseRequestExecutor<T, R>(private val errorMapStrategy: ErrorMapStrategy) {

    /**
     * Called only for responses that isHandled accepts. A subclass may still return an error, for
     * example with createNoBodyException when the body is null.
     */
    abstract suspend fun onHandleResponse(response: Response<T>): RequestResult<R>

    suspend fun execute(requestCall: suspend () -> Response<T>): RequestResult<R> =
        try {
            val response = requestCall()
            if (isHandled(response)) {
                onHandleResponse(response)
            } else {
                // string() reads the whole error body and consumes it, so the raw text is kept in
                // the exception. For example, a 404 gives the message "Request failed with status
                // code 404."
                RequestResult.Error(map(createHttpException(response.code(), response.errorBody()?.string())))
            }
        } catch (cancellation: CancellationException) {
            // Rethrown so that cancelling the coroutine stops it instead of turning into an Error
            // result.
            throw cancellation
        } catch (throwable: Throwable) {
            // Catches throws from requestCall and from onHandleResponse alike.
            RequestResult.Error(map(throwable))
        }

    /**
     * Whether [onHandleResponse] takes the response; other responses are errors.
     */
    protected open fun isHandled(response: Response<T>): Boolean = response.isSuccessful

    protected fun map(throwable: Throwable): ResponseError<out RequestError> = errorMapStrategy.get(throwable)

    protected fun createHttpException(code: Int, errorBody: String? = null): ResponseException =
        ResponseException(code, "Request failed with status code $code.", errorBody)

    protected fun createNoBodyException(code: Int): ResponseException =
        ResponseException(code, "Response was empty.")
}
