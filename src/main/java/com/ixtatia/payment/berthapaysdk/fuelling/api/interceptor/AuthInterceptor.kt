package com.ixtatia.payment.berthapaysdk.fuelling.api.interceptor

import com.ixtatia.payment.berthapaysdk.di.CiamTokenProvider
import com.ixtatia.payment.berthapaysdk.fuelling.api.FuelingSessionTokenProvider
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Authorizes each backend call: the fueling session token once a session is open, the user's CIAM token for the
 * session token request itself and for calls made outside a session. A request that carries its own Authorization
 * header keeps it.
 */
internal class AuthInterceptor(
    private val ciamTokenProvider: CiamTokenProvider,
    private val sessionTokenProvider: FuelingSessionTokenProvider,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (request.header(HEADER_AUTHORIZATION) != null) return chain.proceed(request)
        val sessionToken = sessionTokenProvider.getToken()
        val token = if (sessionToken == null || request.url.encodedPath.endsWith(SESSION_TOKEN_PATH)) {
            ciamTokenProvider.getCiamToken()
        } else {
            sessionToken
        }
        return chain.proceed(
            token?.let { request.newBuilder().header(HEADER_AUTHORIZATION, "Bearer $it").build() } ?: request
        )
    }

    private companion object {
        const val HEADER_AUTHORIZATION = "Authorization"
        const val SESSION_TOKEN_PATH = "/auth/fueling-session/token"
    }
}
