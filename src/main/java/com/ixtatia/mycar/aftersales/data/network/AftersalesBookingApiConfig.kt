/*
 * Creates the AftersalesBookingApi Retrofit service. It uses the same base URL source, Gson
 * conversion, timeouts and interceptor order as the general aftersales client. Its headers come
 * from BookingHeadersInterceptor instead of HeadersInterceptor. One OkHttpClient is built per
 * created API.
 */
package com.ixtatia.mycar.aftersales.data.network

import android.content.Context
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.ixtatia.mbloggerkit.Priority
import com.ixtatia.mbmobilesdk.network.rest.createHttpLoggingInterceptor
import com.ixtatia.mycar.aftersales.data.network.api.AftersalesBookingApi
import com.ixtatia.mycar.aftersales.data.network.interceptors.BookingHeadersInterceptor
import com.ixtatia.mycar.aftersales.data.network.interceptors.UserAgentInterceptor
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class AftersalesBookingApiConfig(
    private val context: Context,
    private val aftersalesStageConfig: AftersalesStageConfig,
    private val headersInterceptor: BookingHeadersInterceptor,
    private val userAgentInterceptor: UserAgentInterceptor
) {
    /**
     * Retrofit needs a base URL ending in a slash, otherwise build() throws. Calling this twice
     * yields two independent clients, each with its own connection pool.
     */
    fun createAftersalesBookingApi(): AftersalesBookingApi {
        return Retrofit.Builder()
            .client(getHttpClient())
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(aftersalesStageConfig.getBaseUrl())
            .build()
            .create(AftersalesBookingApi::class.java)
    }

    private fun getHttpClient(): OkHttpClient {
        // Chucker and logging are added before the booking headers and user-agent interceptors.
        // They therefore record each request before those two run and each response after them.
        // Connect timeout is 5 seconds; read and write are 15 each.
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
        // Logs headers only, at INFO priority, leaving request and response bodies unlogged.
        return createHttpLoggingInterceptor(HttpLoggingInterceptor.Level.HEADERS, Priority.INFO)
    }
}
