/*
 * Wraps suspending Retrofit calls so that thrown exceptions and failed or empty responses come
 * back as result values instead of escaping. The MBResult and FlowResult helpers attach a
 * ResponseError built from the status code and raw error body. safeApiCallWithCodes returns a
 * Kotlin Result whose BackendError is chosen by exception type or status code.
 */
package com.ixtatia.ris.enterprise.shared.utils

import com.ixtatia.mbmobilesdk.network.rest.error.HttpError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseException
import com.ixtatia.ris.enterprise.shared.sdkwrapper.FlowResult
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult

import java.io.IOException

import retrofit2.HttpException
import retrofit2.Response

suspend fun <T : Any> safeApiCall(
    apiCall: suspend () -> Response<T>,
): MBResult<T> {
    // An exception from the call itself returns at once with no ResponseError, since no status
    // code exists yet.
    val response = try {
        apiCall()
    } catch (e: Exception) {
        return MBResult.Error(exception = e)
    }

    return try {
        val body = response.body()
        // Retrofit leaves body null for non-2xx responses, so HTTP failures land in the error
        // branch along with successful empty responses.
        if (body != null) {
            MBResult.Success(body)
        } else {
            // If reading the error body throws, the catch below returns an Error carrying only
            // that exception.
            MBResult.Error(
                exception = ResponseException(
                    errorCode = response.code(),
                    message = "Response was empty.",
                ),
                error = ResponseError.httpError(
                    code = response.code(),
                    rawData = response.errorBody()?.string(),
                ),
            )
        }
    } catch (ex: Exception) {
        MBResult.Error(exception = ex)
    }
}

/**
 * Follows the same steps as safeApiCall, returning FlowResult instead.
 */
suspend fun <T : Any> safeApiCallFlow(
    apiCall: suspend () -> Response<T>,
): FlowResult<T> {
    val response = try {
        apiCall()
    } catch (e: Exception) {
        return FlowResult.Error(exception = e)
    }

    return try {
        val body = response.body()
        if (body != null) {
            FlowResult.Success(body)
        } else {
            FlowResult.Error(
                exception = ResponseException(
                    errorCode = response.code(),
                    message = "Response was empty.",
                ),
                error = ResponseError.httpError(
                    code = response.code(),
                    rawData = response.errorBody()?.string(),
                ),
            )
        }
    } catch (ex: Exception) {
        FlowResult.Error(exception = ex)
    }
}

suspend fun <T> safeApiCallWithNoBody(
    apiCall: suspend () -> Response<T>,
): MBResult<Unit> {
    val response = try {
        apiCall()
    } catch (e: Exception) {
        return MBResult.Error(exception = e)
    }

    return try {
        // Only the 2xx status decides success here; the body is never read and the result is Unit.
        if (response.isSuccessful) {
            MBResult.Success(Unit)
        } else {
            MBResult.Error(
                exception = ResponseException(
                    errorCode = response.code(),
                    message = "Response was not successful.",
                ),
                error = ResponseError.httpError(
                    code = response.code(),
                    rawData = response.errorBody()?.string(),
                ),
            )
        }
    } catch (ex: Exception) {
        MBResult.Error(exception = ex)
    }
}

/**
 * Yields null when no ResponseError is attached, as with exception-only errors, or when its
 * requestError is not an HttpError.
 */
fun MBResult.Error.rawErrorOrNull() = (this.error?.requestError as? HttpError)?.description?.rawError

fun createNoBodyException(code: Int): ResponseException =
    ResponseException(
        errorCode = code,
        message = "Response was empty.",
    )

/**
 * Runs [apiCall] and converts the [Response] into a [Result]:
 * - **Success** if the HTTP code is 2xx **and** the body is not `null`.
 * - **Failure** otherwise (non-2xx or empty body), carrying a [BackendError].
 *
 * Notes:
 * - For **204 No Content**, returns `Result.success(Unit)`.
 * - A 404 fails with [BackendError.NotFoundError].
 *
 * @param apiCall Suspendable function returning a Retrofit `Response<T>`.
 * @return [Result]<[T]> with the body on success, or a failure carrying a [BackendError].
 */
suspend fun <T> safeApiCallWithCodes(apiCall: suspend () -> Response<T>): Result<T> =
    try {
        val response = apiCall()
        // Because toResult runs inside the try, an exception while reading the error body is also
        // mapped below.
        response.toResult()
    } catch (e: Exception) {
        // For example, a timeout thrown as an IOException becomes NetworkError, while any other
        // exception keeps only its message in GenericError.
        val error = when (e) {
            is IOException -> BackendError.NetworkError(e.message)
            is HttpException -> BackendError.HttpError(e.code(), e.message)
            else -> BackendError.GenericError(e.message)
        }
        Result.failure(error)
    }

@Suppress("UNCHECKED_CAST")
private fun <T> Response<T>.toResult(): Result<T> {
    return if (isSuccessful) {
        // The body is not read for 204, and the unchecked cast holds only when T is Unit.
        if (code() == 204) {
            Result.success(Unit as T)
        } else {
            val body = body()
            if (body != null) {
                Result.success(body)
            } else {
                // A 2xx other than 204 with a null body fails, so every success outside 204
                // carries a non-null body.
                Result.failure(BackendError.GenericError("Body is null"))
            }
        }
    } else {
        // For example, a 500 whose error body reads "oops" becomes HttpError(500, "oops"), and a
        // missing error body gives "Unknown Error".
        val errorMessage = errorBody()?.string() ?: "Unknown Error"
        if (code() == 404){
            Result.failure(BackendError.NotFoundError(errorMessage))
        } else {
            Result.failure(BackendError.HttpError(code(), errorMessage))
        }
    }
}
