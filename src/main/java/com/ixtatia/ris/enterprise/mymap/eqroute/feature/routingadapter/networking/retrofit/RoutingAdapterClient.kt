/*
 * Builds the Retrofit RoutingAdapterService for the routing adapter backend. It takes the base URL
 * from getRoutingAdapterBaseUrl, uses Gson for JSON conversion, and gets its HTTP client from
 * HeaderInterceptor.getJWTHttpClient with fixed timeouts.
 */
package com.ixtatia.ris.enterprise.mymap.eqroute.feature.routingadapter.networking.retrofit

import com.ixtatia.ris.enterprise.mymap.eqroute.utils.getRoutingAdapterBaseUrl
import com.ixtatia.ris.enterprise.shared.utils.HeaderInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class RoutingAdapterClient {
    companion object {
        /**
         * Both timeouts are passed as Long values to getJWTHttpClient, which decides their time
         * unit.
         */
        private const val CONNECT_TIMEOUT = 30L
        private const val READ_TIMEOUT = 30L
    }

    fun getRoutingAdapterClient(): RoutingAdapterService {
        // Builds a new service on every call
        val routingAdapterClient: RoutingAdapterService by lazy {
            Retrofit.Builder()
                    .baseUrl(getRoutingAdapterBaseUrl())
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(HeaderInterceptor.getJWTHttpClient(CONNECT_TIMEOUT, READ_TIMEOUT))
                    .build()
                    .create(RoutingAdapterService::class.java)
        }
        // Reading the lazy property here is the first and only access, so the builder block runs
        // at this point.
        return routingAdapterClient
    }
}
