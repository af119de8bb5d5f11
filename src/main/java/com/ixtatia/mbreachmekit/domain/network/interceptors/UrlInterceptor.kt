package com.ixtatia.mbreachmekit.domain.network.interceptors

import com.ixtatia.mbreachmekit.data.config.MBZalriDexKitEndpoint
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response

/**
 * UrlInterceptor
 *
 * Interceptor to replace scheme and host of all requests with those of the endpoint
 *
 * @property endpoint
 */
internal class UrlInterceptor(
    private val endpoint: MBZalriDexKitEndpoint
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val newUrl = request
            .url
            .newBuilder()
            .scheme(endpoint.url().toHttpUrlOrNull()!!.scheme)
            .host(endpoint.url().toHttpUrlOrNull()!!.toUrl().toURI().host)
            .build()
        return chain.proceed(request.newBuilder().url(newUrl).build())
    }
}
