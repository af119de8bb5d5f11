/*
 * Builds Retrofit service implementations for the wash-and-pay backend. Each createApi call
 * configures a new OkHttp client with fixed timeouts, a ping interval and any extra interceptors.
 * It picks the base URL for the currently selected app stage. It also uses a Gson instance that
 * parses OffsetDateTime fields through the shared date parsing utility.
 */
package com.ixtatia.ris.enterprise.mymap.washandpay.network

import android.annotation.SuppressLint
import android.content.Context

import com.ixtatia.ris.enterprise.mymap.washandpay.network.environment.WashAndPayBaseUrlProvider
import com.ixtatia.ris.enterprise.mymap.washandpay.network.environment.WashAndPayInterceptors
import com.ixtatia.ris.enterprise.shared.sdkwrapper.appfamily.AppFamilyRepo
import com.ixtatia.ris.enterprise.shared.utils.FormatTimeUtils
import com.ixtatia.ris.enterprise.shared.utils.time.OffsetDateTimeAdapter
import com.google.gson.Gson
import com.google.gson.GsonBuilder

import java.time.Instant
import java.time.OffsetDateTime
import java.time.ZoneId
import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class ApiCreator(
    private val context: Context,
    private val formatTimeUtils: FormatTimeUtils,
    private val baseUrlProvider: WashAndPayBaseUrlProvider,
    private val additionalInterceptor: WashAndPayInterceptors
) {

    companion object {
        /**
         * All values are in seconds: 30 to connect, 120 as the limit for a whole call, 60 each for
         * reads and writes, and a ping every 5.
         */
        private const val CONNECT_TIMEOUT = 30L
        private const val CALL_TIMEOUT = 120L
        private const val PING_INTERVAL = 5L
        private const val READ_WRITE_TIMEOUT_INTERVAL = 60L
    }

    fun <T> createApi(clazz: Class<T>): T {
        val okHttpClientBuilder: OkHttpClient.Builder = OkHttpClient.Builder()
            .connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS)
            .callTimeout(CALL_TIMEOUT, TimeUnit.SECONDS)
            .pingInterval(PING_INTERVAL, TimeUnit.SECONDS)
            .readTimeout(READ_WRITE_TIMEOUT_INTERVAL, TimeUnit.SECONDS)
            .writeTimeout(READ_WRITE_TIMEOUT_INTERVAL, TimeUnit.SECONDS)

        // Interceptors are added in list order, which is the order OkHttp runs them on each
        // request.
        additionalInterceptor.getAdditionalInterceptorList().forEach {
            okHttpClientBuilder.addInterceptor(it)
        }

        okHttpClientBuilder.build()

        return Retrofit.Builder().baseUrl(
            baseUrlProvider.getBaseUrl(
                AppFamilyRepo.selectedStage()
            )
        )
            .client(okHttpClientBuilder.build())
            .addConverterFactory(
                GsonConverterFactory.create(
                    withOffsetDateTimeParser()
                )
            )
            .build()
            .create(clazz)
    }

    @SuppressLint("NewApi")
    private fun withOffsetDateTimeParser(): Gson = GsonBuilder()
        .registerTypeAdapter(
            OffsetDateTime::class.java,
            OffsetDateTimeAdapter { dateJsonElement ->
                formatTimeUtils.parseDateAndTimeOrNull(context, dateJsonElement)?.let { date ->
                    Instant.ofEpochMilli(date.time)
                        .atZone(ZoneId.systemDefault())
                        .toOffsetDateTime()
                }
            }
        )
        .create()
}
