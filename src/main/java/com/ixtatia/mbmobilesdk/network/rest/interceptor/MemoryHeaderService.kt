/*
 * Builds two OkHttp interceptors from values held in memory. The RIS interceptor stamps app, SDK,
 * OS, locale, session and tracking headers onto each request. The token interceptor swaps a marker
 * header for a Bearer token. The lambdas read networkLocale and userSessionId on every request, so
 * the setters affect later requests without the interceptors being rebuilt.
 */
package com.ixtatia.mbmobilesdk.network.rest.interceptor

import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import java.util.UUID
import okhttp3.Interceptor

/**
 * Keeps the header values in memory: the configuration's app and device data, the network locale
 * and the user session id. The token comes from [tokenProvider] (the logged-in user's token).
 */
class MemoryHeaderService(
    private val applicationName: String,
    private val applicationVersion: String,
    private val sdkVersion: String,
    private val osName: String,
    private val osVersion: String,
    private var networkLocale: String,
    private val tokenProvider: () -> AsyncResult<String, Throwable>,
) : HeaderService {

    @Volatile
    private var userSessionId: String? = null

    override fun getNetworkLocale(): String = networkLocale

    override fun setNetworkLocale(locale: String) {
        networkLocale = locale
    }

    override fun setUserSessionId(sessionId: String?) {
        userSessionId = sessionId
    }

    override fun createRisHeaderInterceptor(): Interceptor = Interceptor { chain ->
        val request = chain.request()
        val builder = request.newBuilder()
        // Adds a header only when the value is non-null and the request lacks that name, so
        // headers set per request win; a null session id leaves X-SessionId off.
        fun header(name: String, value: String?) {
            if (value != null && request.header(name) == null) builder.header(name, value)
        }
        header(HEADER_APPLICATION_NAME, applicationName)
        header(HEADER_APPLICATION_VERSION, applicationVersion)
        header(HEADER_SDK_VERSION, sdkVersion)
        header(HEADER_OS_NAME, osName)
        header(HEADER_OS_VERSION, osVersion)
        header(HEADER_LOCALE, networkLocale)
        header(HEADER_SESSION_ID, userSessionId)
        // A fresh UUID on every pass through the interceptor, unless the request already carries
        // one.
        header(HEADER_TRACKING_ID, UUID.randomUUID().toString())
        chain.proceed(builder.build())
    }

    override fun createTokenHeaderInterceptorWithTokenInjection(): Interceptor = Interceptor { chain ->
        val request = chain.request()
        // Unmarked requests pass through unchanged and trigger no token lookup.
        if (request.header(HEADER_BFF_AUTHORIZATION) == null) {
            chain.proceed(request)
        } else {
            // The marker is removed whatever the token outcome, so it is never sent on.
            val builder = request.newBuilder().removeHeader(HEADER_BFF_AUTHORIZATION)
            // tokenProvider runs synchronously on the interceptor thread. On Error the request
            // still proceeds, only logged, with no Authorization header.
            when (val token = tokenProvider()) {
                is AsyncResult.Success -> builder.header(HEADER_AUTHORIZATION, "$BEARER ${token.value}")
                is AsyncResult.Error -> MBLoggerKit.e("No token for ${request.url.encodedPath}: ${token.error}")
            }
            chain.proceed(builder.build())
        }
    }

    companion object {
        const val HEADER_AUTHORIZATION = "Authorization"
        const val HEADER_BFF_AUTHORIZATION = "BFF-Authorization"
        const val HEADER_APPLICATION_NAME = "X-ApplicationName"
        const val HEADER_APPLICATION_VERSION = "ris-application-version"
        const val HEADER_SDK_VERSION = "ris-sdk-version"
        const val HEADER_OS_NAME = "ris-os-name"
        const val HEADER_OS_VERSION = "ris-os-version"
        const val HEADER_LOCALE = "X-Locale"
        const val HEADER_SESSION_ID = "X-SessionId"
        const val HEADER_TRACKING_ID = "X-TrackingId"
        private const val BEARER = "Bearer"
    }
}
