/*
 * Builds one OkHttp interceptor that fetches an SDK access token for each request. When the token
 * fetch succeeds, it adds an Authorization header of the form "Bearer <token>". When the fetch
 * fails, it sends the request unchanged.
 */
package com.ixtatia.ris.enterprise.mymap.washandpay.network.environment

import com.ixtatia.mbmobilesdk.kit.MBIngressKit
import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.service.login.domain.model.SdkToken
import okhttp3.Interceptor

class WashAndPayInterceptorsImpl: WashAndPayInterceptors {
    companion object {
        const val BEARER: String = "Bearer"
        const val HEADER_AUTHORIZATION: String = "Authorization"
    }

    override fun getAdditionalInterceptorList(): List<Interceptor> {
        return listOf(
            Interceptor { chain ->
                val request = chain.request()
                // The token is fetched synchronously inside the interceptor, once for every
                // request that passes through it.
                return@Interceptor when (val sdkToken: AsyncResult<SdkToken, Throwable> =
                    MBIngressKit.getAuthorizedTokenAwait()) {
                    is AsyncResult.Success -> {
                        // OkHttp's addHeader appends rather than replaces, so any Authorization
                        // header already on the request stays next to this one.
                        chain.proceed(
                            request.newBuilder().addHeader(
                                HEADER_AUTHORIZATION, BEARER + " " + (sdkToken.value).accessToken
                            ).build()
                        )
                    }

                    is AsyncResult.Error -> {
                        // The token error is dropped here, and the request goes out with no
                        // Authorization header added.
                        chain.proceed(request)
                    }
                }
            },
        )
    }
}
