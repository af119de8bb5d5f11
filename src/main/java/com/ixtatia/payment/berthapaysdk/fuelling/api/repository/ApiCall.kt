/*
 * Runs a suspended Retrofit call and turns each outcome into a Result: the success body, decoded
 * errors for status 422, a generic error holding the raw error body, or a network failure.
 */
package com.ixtatia.payment.berthapaysdk.fuelling.api.repository

import com.ixtatia.payment.berthapaysdk.api.Result
import com.squareup.moshi.Moshi
import java.io.IOException
import java.net.UnknownHostException
import retrofit2.Response

private val customErrorAdapter by lazy { Moshi.Builder().build().adapter(CustomApiErrorEnvelope::class.java) }
private const val CUSTOM_ERROR_CODE = 422

@Suppress("UNCHECKED_CAST")
suspend fun <T : Any> apiCall(call: suspend () -> Response<T>): Result<T> {
    return try {
        val response = call()

        if (response.isSuccessful) {
            val value = response.body()

            // A successful response without a body is reported as Unit
            return Result.Success((value ?: Unit) as T)
        }

        val errorBody = response.errorBody()?.string()

        // Only a 422 body is decoded as an error envelope; a missing body gives an empty list, and
        // JSON that fails to parse falls back to a generic error.
        if (response.code() == CUSTOM_ERROR_CODE) {
            try {
                Result.ApiError.Custom(errorBody?.let { customErrorAdapter.fromJson(it)?.errors } ?: emptyList())
            } catch (jsonError: Exception) {
                Result.ApiError.Error(Exception(errorBody))
            }
        } else {
            Result.ApiError.Error(Exception(errorBody))
        }
    } catch (ioException: IOException) {
        // An unknown host counts as no connection, and other IOExceptions become generic errors;
        // exceptions outside IOException are not caught and reach the caller.
        when (ioException) {
            is UnknownHostException -> Result.ApiError.NoInternetConnection(ioException)
            else -> Result.ApiError.Error(ioException)
        }
    }
}
