/*
 * Adds authorization, API key, tracking, token type, platform and content type headers to each
 * request passing through this OkHttp interceptor. The bearer token is cached in a field. When the
 * field is empty, the interceptor asks the token provider for a token, blocking the calling thread
 * inside runBlocking. A response with status 400 or above clears the token, so a later request
 * asks again. If the provider reports failure, the failure is only logged and the request goes out
 * with the current token value.
 */
package com.ixtatia.mbreachmekit.domain.network.interceptors

import androidx.annotation.VisibleForTesting
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbreachmekit.data.config.ApiKeyProvider
import com.ixtatia.mbreachmekit.domain.api.TokenProvider
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response
import java.util.UUID

/**
 * AuthInterceptor
 *
 * Interceptor to add authorization header to all requests
 *
 * @property tokenProvider
 * @property apiKeyProvider
 */
internal class AuthInterceptor(
    private val tokenProvider: TokenProvider,
    private val apiKeyProvider: ApiKeyProvider,
) : Interceptor {

    /**
     * One random ID per interceptor instance, so every request it handles carries the same
     * Tracking-Id.
     */
    private val trackingId = UUID.randomUUID().toString()

    /**
     * Holds the full header value including the Bearer prefix, or empty when none is cached.
     */
    @VisibleForTesting
    var token = ""

    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()

        // True on the first request and after any error response reset the token.
        if (token.isEmpty()) {
            runBlocking {
                tokenProvider.withTokenOrFail(
                    onTokenCallback = { updateToken(it) },
                    onErrorCallback = ::logTokenFailure
                )
            }
        }

        // Removed first so the outgoing Authorization header carries only this interceptor's
        // token.
        builder.removeHeader(HEADER_AUTHORIZATION)
        builder.addHeader(HEADER_AUTHORIZATION, token)
        builder.addHeader(HEADER_X_API_KEY, apiKeyProvider.getApiKey())
        builder.addHeader(HEADER_TRACKING_ID, trackingId)
        builder.addHeader(HEADER_X_TOKEN_TYPE, TOKEN_TYPE)
        builder.addHeader(HEADER_X_PLATFORM, PLATFORM)
        builder.addHeader(HEADER_CONTENT_TYPE, CONTENT_TYPE)

        val response = chain.proceed(builder.build())

        // Any 4xx or 5xx clears the token, not only 401; the current response is still returned
        // unchanged.
        if (response.code >= 400) {
            MBLoggerKit.w("Received HTTP ${response.code}. Resetting token.")
            token = ""
        }

        return response
    }

    private fun updateToken(result: String) {
        token = result.withBearerPrefix()
    }

    private fun logTokenFailure(e: Throwable?) {
        MBLoggerKit.e("Failed to retrieve token: $e")
    }

    /**
     * A token already containing "Bearer" anywhere is kept as is; "abc" becomes "Bearer abc".
     */
    private fun String.withBearerPrefix() =
        if (contains(BEARER)) this else "$BEARER $this"

    internal companion object {
        const val BEARER = "Bearer"

        private const val HEADER_X_API_KEY = "X-Api-Key"
        private const val HEADER_AUTHORIZATION = "Authorization"
        private const val HEADER_TRACKING_ID = "Tracking-Id"
        private const val HEADER_X_TOKEN_TYPE = "X-Token-Type"
        private const val HEADER_X_PLATFORM = "X-Platform"
        private const val HEADER_CONTENT_TYPE = "Content-Type"
        private const val PLATFORM = "android_app"
        private const val CONTENT_TYPE = "application/json"
        private const val TOKEN_TYPE = "KC"
    }
}
