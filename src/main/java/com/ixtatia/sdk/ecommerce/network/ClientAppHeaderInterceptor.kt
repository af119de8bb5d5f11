/*
 * Stamps every outgoing request with the calling app's name and version headers, then passes it on
 * down the OkHttp chain.
 */
package com.ixtatia.sdk.ecommerce.network

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Tells the service layer which app and version calls it.
 */
internal class ClientAppHeaderInterceptor(
    private val clientApp: String,
    private val clientAppVersion: String
) : Interceptor {
    /**
     * header() replaces any value of that name already on the request.
     */
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(
            chain.request().newBuilder()
                .header("X-Client-App", clientApp)
                .header("X-Client-App-Version", clientAppVersion)
                .build()
        )
}
