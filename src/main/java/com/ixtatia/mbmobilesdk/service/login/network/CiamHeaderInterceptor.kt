/*
 * OkHttp interceptor that rebuilds each CIAM request with the device id and a fresh request id,
 * asking the provider again on every call. It adds the client id only when that is non-blank, then
 * passes the request down the chain.
 */
package com.ixtatia.mbmobilesdk.service.login.network

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the device id, the client id and a new request id to every CIAM request.
 */
internal class CiamHeaderInterceptor(
    private val deviceId: String,
    private val clientId: String?,
    private val requestIdProvider: () -> String,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // header() replaces any value the caller already set under the same name, so these three
        // headers always win.
        val request = chain.request().newBuilder()
            .header(HEADER_DEVICE_ID, deviceId)
            .header(HEADER_REQUEST_ID, requestIdProvider())
            .apply { clientId?.takeIf { it.isNotBlank() }?.let { header(HEADER_CLIENT_ID, it) } }
            .build()
        return chain.proceed(request)
    }

    private companion object {
        const val HEADER_DEVICE_ID = "X-Device-Id"
        const val HEADER_REQUEST_ID = "X-Request-Id"
        const val HEADER_CLIENT_ID = "X-Client-Id"
    }
}
