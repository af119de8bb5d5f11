/*
 * Runs a suspending Retrofit call and turns its outcome into a Result instead of throwing. A
 * successful body becomes Success, and an HTTP 422 body is parsed into a list of custom errors.
 * Other HTTP failures and I/O exceptions become ApiError variants.
 */
package com.ixtatia.payment.berthapaysdk.fueling.api.repository

import com.ixtatia.payment.berthapaysdk.api.Result
import com.squareup.moshi.Moshi
import java.io.IOException
import java.net.UnknownHostException
import retrofit2.Response

/**
 * The adapter is built on first use and then reused for every later 422 response.
 */
private val customErrorAdapter by lazy {
    Moshi.Builder()
        .build()
        .adapter(CustomApiErrorEnvelope::class.java)
}


suspend fun <T : Any> apiCall(call: suspend () -> Response<T>): Result<T> {
    return try {
        val response = call()

        if (response.isSuccessful) {
            val body = response.body()
            if (body != null) {
                Result.Success(body)
            } else {
                // A 2xx response with no body yields Success(Unit) cast to T, which matches
                // callers that declare Result<Unit>.
                @Suppress("UNCHECKED_CAST")
                Result.Success(Unit) as Result.Success<T>
            }
        } else {
            // The error body is read as text only once, here, and the same text is reused by each
            // branch below.
            val responseBodyText = response.errorBody()?.string()
            if (response.code() == 422) {
                try {
                    // If the 422 body can't be parsed, the catch below wraps the raw text in a
                    // generic Error instead.
                    val moshiCustomError = customErrorAdapter.fromJson(responseBodyText)
                    Result.ApiError.Custom(moshiCustomError?.errors ?: emptyList())
                } catch (e: Exception) {
                    Result.ApiError.Error(Exception(responseBodyText))
                }
            } else {
                Result.ApiError.Error(Exception(responseBodyText))
            }
        }
    } catch (e: IOException) {
        // Only a failed host lookup counts as no connectivity. Exceptions that are not IOException
        // are not caught and propagate.
        if (e is UnknownHostException) {
            Result.ApiError.NoInternetConnection(e)
        } else {
            Result.ApiError.Error(e)
        }
    }
}
