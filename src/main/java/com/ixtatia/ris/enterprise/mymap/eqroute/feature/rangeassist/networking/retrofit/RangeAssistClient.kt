/*
 * Creates, on first use, a Retrofit RangeAssistService that converts bodies with Gson and sends
 * calls through HeaderInterceptor's JWT client, built from the given Context and fixed timeouts.
 */
package com.ixtatia.ris.enterprise.mymap.eqroute.feature.rangeassist.networking.retrofit

import android.content.Context

import com.ixtatia.ris.enterprise.mymap.eqroute.utils.getRangeAssistBaseUrl
import com.ixtatia.ris.enterprise.shared.utils.HeaderInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class RangeAssistClient(private val context: Context) {

    /**
     * Lazy, so the base URL and client are read once, on first access, then reused.
     */
    val rangeAssistClient: RangeAssistService by lazy {
        Retrofit.Builder()
                .baseUrl(getRangeAssistBaseUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .client(HeaderInterceptor.getJWTHttpClient(CONNECT_TIMEOUT,  READ_TIMEOUT,context)).build()
                .create(RangeAssistService::class.java)
    }

    companion object {
        private const val CONNECT_TIMEOUT: Long = 25
        private const val READ_TIMEOUT: Long = 30
    }
}
