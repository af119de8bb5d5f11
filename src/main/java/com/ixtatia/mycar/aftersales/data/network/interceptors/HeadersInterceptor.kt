/*
 * Interceptor that adds authorization, application name, region and market headers to every
 * request, using the same blocking token and market lookups. Unlike the raw pass-through, the
 * market is converted with toNormalizedMarketCode before it is sent. Header names and values are
 * written inline.
 */
package com.ixtatia.mycar.aftersales.data.network.interceptors

import com.ixtatia.mycar.aftersales.data.network.AftersalesApiToken
import com.ixtatia.mycar.aftersales.data.network.AftersalesIngressProvider
import com.ixtatia.mycar.aftersales.data.utils.toNormalizedMarketCode
import kotlinx.coroutines.runBlocking
import mercedesbenz.data.common.configuration.Region
import okhttp3.Interceptor
import okhttp3.Response

class HeadersInterceptor(
    private val aftersalesToken: AftersalesApiToken,
    private val aftersalesIngressProvider: AftersalesIngressProvider,
    private val region: Region,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // The token is fetched before the market, and each lookup blocks the calling thread until
        // its suspend call finishes.
        val token = runBlocking { aftersalesToken.getBearerToken() }
        val market = runBlocking { aftersalesIngressProvider.getMarket() }

        val requestBuilder = chain.request().newBuilder()
            .header("Authorization", token)
            .header("x-application-name", "MY_STAR")

        getRegion()?.let { regionHeader ->
            requestBuilder.header("x-region", regionHeader.name)
        }

        market?.let {
            // The market is normalized on every request, and the header is skipped when the
            // provider returns null.
            requestBuilder.header("x-market", it.toNormalizedMarketCode())
        }

        return chain.proceed(requestBuilder.build())
    }

    /**
     * Only ECE and AMAP produce a region header, as EMEA and AMAP; any other configured Region
     * adds none.
     */
    private fun getRegion(): AftersalesRegion? =
        when (region) {
            Region.ECE -> AftersalesRegion.EMEA
            Region.AMAP -> AftersalesRegion.AMAP
            else -> null
        }
}
