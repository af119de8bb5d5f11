/*
 * Interceptor that copies each request with a bearer token, application name, optional region and
 * optional market headers before proceeding. The token and market come from suspend providers
 * through runBlocking. The market string is forwarded unchanged.
 */
package com.ixtatia.mycar.aftersales.data.network.interceptors

import com.ixtatia.mycar.aftersales.data.network.AftersalesApiToken
import com.ixtatia.mycar.aftersales.data.network.AftersalesIngressProvider
import kotlinx.coroutines.runBlocking
import mercedesbenz.data.common.configuration.Region
import okhttp3.Interceptor
import okhttp3.Response

class OffersHeadersInterceptor(
    private val aftersalesToken: AftersalesApiToken,
    private val aftersalesIngressProvider: AftersalesIngressProvider,
    private val region: Region,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // The call blocks until the bearer token is available, and the request cannot proceed
        // without it.
        val token = runBlocking { aftersalesToken.getBearerToken() }
        val market = runBlocking { aftersalesIngressProvider.getMarket() }

        val requestBuilder = chain.request().newBuilder()
            .header("Authorization", token)
            .header("x-application-name", "MY_STAR")

        getRegion()?.let { regionHeader ->
            requestBuilder.header("x-region", regionHeader.name)
        }

        market?.let {
            // The raw market value from the provider is used as the header value, with no
            // normalization.
            requestBuilder.header("x-market", it)
        }

        return chain.proceed(requestBuilder.build())
    }

    /**
     * Maps ECE to EMEA and AMAP to AMAP, and any other region to null.
     */
    private fun getRegion(): AftersalesRegion? =
        when (region) {
            Region.ECE -> AftersalesRegion.EMEA
            Region.AMAP -> AftersalesRegion.AMAP
            else -> null
        }
}
