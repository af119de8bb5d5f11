package com.ixtatia.mbsupportkit.network.executor

import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbsupportkit.network.error.ConnectivityResponseError
import com.ixtatia.mbsupportkit.network.error.EmptyBodyResponseError
import com.ixtatia.mbsupportkit.network.error.FatalResponseError
import com.ixtatia.mbsupportkit.network.error.HttpResponseError
import com.ixtatia.mbsupportkit.network.error.ResponseError
import com.ixtatia.mbsupportkit.network.interceptor.ConnectivityInterceptor
import com.ixtatia.mbsupportkit.network.model.ErrorModel
import com.ixtatia.mbsupportkit.utils.prod
import com.google.gson.Gson
import retrofit2.Response

/**
 * Base class for a specific handling of the given API response.
 * @param T The type of response body in the API response.
 * @param R The return type of the [RequestExecutor].
 * @see [shouldHandleResponse],[onHandleResponseBody].
 */
internal abstract class RequestExecutor<T, R> {

    /**
     * Actual call to receive a wrapped approach [RequestResult].
     *
     * @param call suspending lambda performing the request.
     * @return wrapped result.
     */
    suspend fun call(call: suspend () -> Response<T>): RequestResult<R> {
        // Any Exception from the request or from onHandleResponseBody becomes an Error result
        // instead of propagating to the caller.
        return try {
            val response = call()
            if (this.shouldHandleResponse(response)) {
                // A successful response with a null body never reaches onHandleResponseBody; it
                // yields EmptyBodyResponseError instead.
                response.body()?.let { onHandleResponseBody(it) }
                    ?: RequestResult.Error(EmptyBodyResponseError())
            } else {
                // The error body can only be read once, so it is kept for logging and parsing.
                val errorBody = response.errorBody()?.string()
                MBLoggerKit.prod(
                    "RequestExecutor | Error response: ${response.code()} - " +
                        "${extractEndpointPath(response)} - $errorBody",
                    "rssm-001"
                )
                RequestResult.Error(
                    createHttpError(
                        statusCode = response.code(),
                        body = errorBody
                    )
                )
            }
        } catch (exception: Exception) {
            MBLoggerKit.prod(
                "RequestExecutor | Exception occurred! - ${exception.message}",
                "rssm-002",
                exception
            )
            // A missing connection is reported as its own error type so callers can tell it apart
            // from other failures, which all become FatalResponseError.
            if (exception is ConnectivityInterceptor.NotConnectedException) {
                RequestResult.Error(ConnectivityResponseError(exception))
            } else {
                RequestResult.Error(
                    FatalResponseError(exception)
                )
            }
        }
    }

    /**
     * Overridable method to decide if given [Response] is suitable for further proceeding.
     *
     * @param response the resulting api [Response].
     * @return default flag if suitable for response handling.
     */
    protected open fun shouldHandleResponse(response: Response<T>): Boolean = response.isSuccessful

    /**
     * Abstracted method that handles all response bodies that should be handles after
     * [shouldHandleResponse] returns [Boolean] for handle possibility.
     *
     * @param body the resulting [Response] body.
     * @return the wrapped expected result.
     * @see [RequestResult].
     */
    protected abstract fun onHandleResponseBody(body: T): RequestResult<R>

    /**
     * Try to create a [HttpResponseError] from given http status code
     * and optional error body in form of [String].
     *
     * Tries to parse the body, but even if unable to do so,
     * still creates a valid [HttpResponseError] if the given code is known
     *
     * @param body In case of specific errors, the raw body of an error [String].
     */
    private fun createHttpError(statusCode: Int, body: String?): ResponseError {
        // A body that cannot be parsed only leaves errorModel null; the status-based error and the
        // raw body are still returned.
        val errorModel = tryParseErrorModel(body, ErrorModel::class.java)
        return HttpResponseError.createFromCode(statusCode, errorModel, body)
    }

    /**
     * To try Parsing the resulting [ErrorModel].
     *
     * @param errorBody the resulting [ErrorModel] from [Response] as a [String].
     * @param cls the accepted Class type of [ErrorModel] from [Response].
     * @return resulting specific [ErrorModel] subclass.
     */
    private fun <T> tryParseErrorModel(errorBody: String?, cls: Class<T>) = try {
        // Gson returns null for a null or empty body, and malformed JSON throws, which is mapped
        // to null here.
        Gson().fromJson(errorBody, cls)
    } catch (t: Exception) {
        null
    }

    private fun extractEndpointPath(response: Response<T>): String = try {
        // Only the last path segment is logged, e.g. "ask" for /v2/bot/ask; if extraction fails, a
        // fixed text is used so the error log line is still written.
        response.raw().request.url.pathSegments.last()
    } catch (e: Exception) {
        MBLoggerKit.e("RequestExecutor", "Error while extracting endpoint path", e)
        "Endpoint could not be extracted!"
    }
}
