package com.ixtatia.mycar.charging_experience.data.remote

import com.ixtatia.ris.enterprise.shared.sdkwrapper.ingress.IngressRepository
import com.ixtatia.ris.enterprise.shared.sdkwrapper.mapper.getBearerToken
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends every charging backend request with the user's bearer token, refreshed per request; without a token the request goes as it is.
 */
class TokenInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val token = runBlocking { IngressRepository.getRefreshedToken().getBearerToken() }
        val request = chain.request()
        return chain.proceed(token?.let { request.newBuilder().header("Authorization", it).build() } ?: request)
    }
}
