package com.ixtatia.mbmobilesdk.service.login.network

import com.ixtatia.mbmobilesdk.network.rest.error.ResponseException
import java.util.concurrent.CancellationException
import retrofit2.Response

/**
 * Runs a call whose failures are handed on as they are: a thrown exception, or a
 * [ResponseException] with the status code and error body of an error response.
 */
internal class ThrowableCallExecutor<T> {

    sealed class Result<out T> {
        class Success<T>(val body: T) : Result<T>()
        class Error(val error: Throwable) : Result<Nothing>()
    }

    suspend fun execute(call: suspend () -> Response<T>): Result<T> =
        try {
            val response = call()
            val body = response.body()
            when {
                response.isSuccessful && body != null -> Result.Success(body)
                response.isSuccessful -> Result.Error(ResponseException(response.code(), "Response was empty."))
                else -> Result.Error(
                    ResponseException(response.code(), response.message(), response.errorBody()?.string())
                )
            }
        } catch (cancellation: CancellationException) {
            throw cancellation
        } catch (throwable: Throwable) {
            Result.Error(throwable)
        }
}
