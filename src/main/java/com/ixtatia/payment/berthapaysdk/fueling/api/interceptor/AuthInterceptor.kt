package com.ixtatia.payment.berthapaysdk.fueling.api.interceptor

import com.ixtatia.payment.berthapaysdk.fueling.api.FuelingSessionTokenProvider

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * Interceptor which adds the fueling session token from the token provider to the
 * Authorization header of the request.
 */
class AuthInterceptor(
    private val tokenProvider: FuelingSessionTokenProvider
) : Interceptor {

    companion object {
        const val HEADER_AUTHORIZATION = "Authorization"
        const val HEADER_NO_FUELING_SESSION_NEEDED = "NoFuelingSessionNeeded"
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request: Request = chain.request()
        val requestBuilder: Request.Builder = request.newBuilder()

        // If the fueling session auth is needed, replace an existing auth header
        // with the current fueling session token.
        if (!noFuelingSessionAuthNeeded(request)) {
            // Removing first keeps a single Authorization header, because addHeader appends rather
            // than replaces.
            requestBuilder.removeHeader(HEADER_AUTHORIZATION)

            // Add newer (or non-existing) fueling session token.
            tokenProvider.token?.run {
                requestBuilder.addHeader(HEADER_AUTHORIZATION, "Bearer $this")
            }
        }

        // Marked requests go out unchanged, including the marker header itself.
        return chain.proceed(requestBuilder.build())
    }

    /**
     * Determines whether the provided request is marked by a non-blank
     * NoFuelingSessionNeeded header, so no fueling session authorization is added.
     */
    private fun noFuelingSessionAuthNeeded(request: Request) =
        request.header(HEADER_NO_FUELING_SESSION_NEEDED).isNullOrBlank().not()
}
