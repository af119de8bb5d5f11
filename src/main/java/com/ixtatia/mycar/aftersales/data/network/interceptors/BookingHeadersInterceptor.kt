/*
 * OkHttp interceptor that rebuilds each outgoing request with bearer authorization, application
 * name, optional region and optional market headers, then forwards it down the chain. It reads the
 * token and market from suspend providers by blocking, because intercept itself is not a suspend
 * function. The market value is sent exactly as the provider returns it.
 */
package com.ixtatia.mycar.aftersales.data.network.interceptors

import com.ixtatia.mycar.aftersales.data.network.AftersalesApiToken
import com.ixtatia.mycar.aftersales.data.network.AftersalesIngressProvider
import kotlinx.coroutines.runBlocking
import mercedesbenz.data.common.configuration.Region
import okhttp3.Interceptor
import okhttp3.Response

private const val HEADER_APPLICATION_NAME = "x-application-name"

private const val HEADER_APPLICATION_NAME_VALUE = "MY_STAR"

private const val HEADER_AUTHORIZATION = "Authorization"

private const val HEADER_REGION = "x-region"

private const val MARKET_REGION = "x-market"

class BookingHeadersInterceptor(
    private val aftersalesToken: AftersalesApiToken,
    private val aftersalesIngressProvider: AftersalesIngressProvider,
    private val region: Region,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // Each request blocks the current thread twice, once for the token and then once for the
        // market, before the request is sent.
        val token = runBlocking { aftersalesToken.getBearerToken() }
        val market = runBlocking { aftersalesIngressProvider.getMarket() }

        // Builder.header replaces any existing value with the same name, so caller-set
        // Authorization or application-name headers are overwritten.
        val requestBuilder = chain.request().newBuilder()
            .header(HEADER_AUTHORIZATION, token)
            .header(HEADER_APPLICATION_NAME, HEADER_APPLICATION_NAME_VALUE)

        // The x-region header is left out entirely when getRegion yields null.
        getRegion()?.let { regionHeader ->
            requestBuilder.header(HEADER_REGION, regionHeader.name)
        }

        // A null market means the request goes out without x-market.
        market?.let { requestBuilder.header(MARKET_REGION, it) }

        return chain.proceed(requestBuilder.build())
    }

    /**
     * Maps ECE to EMEA and AMAP to AMAP, and every other Region to null; the header carries the
     * enum constant name, for example "EMEA".
     */
    private fun getRegion(): AftersalesRegion? =
        when (region) {
            Region.ECE -> AftersalesRegion.EMEA
            Region.AMAP -> AftersalesRegion.AMAP
            else -> null
        }
}
