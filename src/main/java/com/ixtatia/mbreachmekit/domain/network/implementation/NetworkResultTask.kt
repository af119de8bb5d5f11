/*
 * Turns a suspend Retrofit call into a NetworkResult: a successful response with a body becomes
 * Success with body and headers, a failed response or HttpException becomes Error, and any other
 * throwable becomes Exception. The onSuccess, onError and onException extensions each run their
 * lambda only for the matching case, so callers chain them after handleApi or handleNoContentApi.
 */
package com.ixtatia.mbreachmekit.domain.network.implementation

import kotlin.coroutines.cancellation.CancellationException
import okhttp3.Headers
import retrofit2.HttpException
import retrofit2.Response

internal suspend fun <T> handleApi(execute: suspend () -> Response<T>): NetworkResult<T> {
    return try {
        val response = execute()
        val body = response.body()
        val header = response.headers()

        // A successful status with a null body, such as 204, still yields Error here;
        // handleNoContentApi accepts that case.
        if (response.isSuccessful && body != null) {
            NetworkResult.Success(body, header)
        } else {
            NetworkResult.Error(
                Throwable("Something went wrong with the request...")
            )
        }
    } catch (e: HttpException) {
        NetworkResult.Error(
            Throwable(e)
        )
    } catch (e: CancellationException) {
        // Rethrown so coroutine cancellation propagates instead of becoming an Exception result;
        // this catch must precede the Throwable one.
        throw e
    } catch (e: Throwable) {
        NetworkResult.Exception(e)
    }
}

internal suspend fun <T> handleNoContentApi(execute: suspend () -> Response<T>): NetworkResult<T?> {
    return try {
        val response = execute()
        // Only exactly 200 or 204 succeed, so 201 yields Error; the body passed on may be null and
        // headers are dropped.
        if (response.code() == 200 || response.code() == 204) {
            NetworkResult.Success(response.body(), null)
        } else {
            NetworkResult.Error(
                Throwable("Something went wrong with the request...")
            )
        }
    } catch (e: HttpException) {
        NetworkResult.Error(
            Throwable(e)
        )
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        NetworkResult.Exception(e)
    }
}

internal suspend fun <T> NetworkResult<T>.onSuccess(
    executable: suspend (T, Headers?) -> Unit
): NetworkResult<T> = apply {
    // apply returns the receiver unchanged, so handlers chain in any order.
    if (this is NetworkResult.Success<T>) {
        executable(this.data, this.headers)
    }
}

internal suspend fun <T> NetworkResult<T>.onError(
    executable: suspend (Throwable) -> Unit
): NetworkResult<T> = apply {
    if (this is NetworkResult.Error) {
        executable(this.e)
    }
}

internal suspend fun <T> NetworkResult<T>.onException(
    executable: suspend (Throwable) -> Unit
): NetworkResult<T> = apply {
    if (this is NetworkResult.Exception<T>) {
        executable(this.e)
    }
}
