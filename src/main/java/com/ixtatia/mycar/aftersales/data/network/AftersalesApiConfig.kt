/*
 * Builds the Retrofit client for AftersalesApi. createAftersalesApi wires a fresh OkHttpClient
 * into Retrofit, uses Gson for request and response bodies, and takes the base URL from
 * AftersalesStageConfig for the current stage. The client runs the Chucker and logging
 * interceptors first, then the injected headers and user-agent interceptors.
 */
package com.ixtatia.mycar.aftersales.data.network

import android.content.Context
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.ixtatia.mbloggerkit.Priority
import com.ixtatia.mbmobilesdk.network.rest.createHttpLoggingInterceptor
import com.ixtatia.mycar.aftersales.data.network.api.AftersalesApi
import com.ixtatia.mycar.aftersales.data.network.interceptors.HeadersInterceptor
import com.ixtatia.mycar.aftersales.data.network.interceptors.UserAgentInterceptor
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class AftersalesApiConfig(
    private val context: Context,
    private val aftersalesStageConfig: AftersalesStageConfig,
    private val headersInterceptor: HeadersInterceptor,
    private val userAgentInterceptor: UserAgentInterceptor
) {
    /**
     * Each call builds a new OkHttpClient and Chucker interceptor, so callers should keep the
     * returned API rather than call this per request.
     */
    fun createAftersalesApi(): AftersalesApi {
        return Retrofit.Builder()
            .client(getHttpClient())
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(aftersalesStageConfig.getBaseUrl())
            .build()
            .create(AftersalesApi::class.java)
    }

    private fun getHttpClient(): OkHttpClient {
        // OkHttp runs application interceptors in the order added, so Chucker and the logger see a
        // request before headersInterceptor and userAgentInterceptor handle it. Connecting may
        // take up to 5 seconds, and each read or write up to 15.
        return OkHttpClient.Builder()
            .addInterceptor(getChuckerInterceptor())
            .addInterceptor(getLoggingInterceptor())
            .addInterceptor(headersInterceptor)
            .addInterceptor(userAgentInterceptor)
            .connectTimeout(5L, TimeUnit.SECONDS)
            .readTimeout(15L, TimeUnit.SECONDS)
            .writeTimeout(15L, TimeUnit.SECONDS)
            .build()
    }

    private fun getChuckerInterceptor(): ChuckerInterceptor {
        return ChuckerInterceptor.Builder(context)
            .build()
    }

    private fun getLoggingInterceptor(): HttpLoggingInterceptor {
        // HEADERS level logs request and response lines with their headers but not bodies.
        return createHttpLoggingInterceptor(HttpLoggingInterceptor.Level.HEADERS, Priority.INFO)
    }

}
