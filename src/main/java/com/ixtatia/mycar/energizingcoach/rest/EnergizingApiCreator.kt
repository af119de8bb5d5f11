/*
 * Builds Retrofit services for the energizing coach backend. createApi sets up an OkHttp client
 * with fixed timeouts, an optional Chucker interceptor and a bearer-token interceptor. It then
 * binds the client to the override URL, or to a host chosen by region and stage. Gson handles JSON
 * and falls back to FormatTimeUtils for OffsetDateTime values it cannot parse.
 */
package com.ixtatia.mycar.energizingcoach.rest

import android.content.Context
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.ixtatia.mbmobilesdk.kit.MBIngressKit
import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.ris.enterprise.shared.sdkwrapper.appfamily.AppFamilyRepo
import com.ixtatia.ris.enterprise.shared.utils.FormatTimeUtils
import com.ixtatia.ris.enterprise.shared.utils.chucker.ChuckerHandler
import com.ixtatia.ris.enterprise.shared.utils.time.OffsetDateTimeAdapter
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.time.Instant
import java.time.OffsetDateTime
import java.time.ZoneId
import java.util.concurrent.TimeUnit
import mercedesbenz.data.common.configuration.Region
import mercedesbenz.data.common.configuration.Stage
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** When set, the energizing coach backend's base URL (a local backend's), read before the region's host. */
var energizingCoachBaseUrlOverride: String? = null

internal class EnergizingApiCreator(
    private val context: Context,
    private val formatTimeUtils: FormatTimeUtils,
    private val chuckerHandler: ChuckerHandler
) {

    companion object {
        /**
         * All values are in seconds. The 120-second call timeout caps a whole call, while the read
         * and write limits apply to each wait for data.
         */
        private const val CONNECT_TIMEOUT: Long = 30L
        private const val CALL_TIMEOUT: Long = 2 * 60L
        private const val PING_INTERVAL: Long = 5L
        private const val READ_WRITE_TIMEOUT_INTERVAL: Long = 60L
    }

    fun <T> createApi(clazz: Class<T>): T {
        val builder = OkHttpClient.Builder()
        builder.connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS)
        builder.callTimeout(CALL_TIMEOUT, TimeUnit.SECONDS)
        builder.pingInterval(PING_INTERVAL, TimeUnit.SECONDS)
        builder.readTimeout(READ_WRITE_TIMEOUT_INTERVAL, TimeUnit.SECONDS)
        builder.writeTimeout(READ_WRITE_TIMEOUT_INTERVAL, TimeUnit.SECONDS)
        builder.build()

        // Chucker is added before the auth interceptor, so it records each request before the
        // Authorization header is attached.
        if (chuckerHandler.shouldEnableChucker()) {
            builder.addInterceptor(ChuckerInterceptor.Builder(context).build())
        }
        builder.addInterceptor { chain ->
            val originalRequest = chain.request()
            // This runs for every request. On Success the access token goes out as a Bearer
            // header, and on Error the request is sent unchanged without one.
            when (val sdkToken = MBIngressKit.getAuthorizedTokenAwait()) {
                is AsyncResult.Success -> {
                    val authenticatedRequest = originalRequest.newBuilder()
                        .addHeader("Authorization", "Bearer ${sdkToken.value.accessToken}")
                        .build()
                    chain.proceed(authenticatedRequest)
                }

                is AsyncResult.Error -> chain.proceed(originalRequest)
            }
        }

        // Stage and region are read once here, so the returned instance keeps its host if the
        // selection changes later.
        return Retrofit.Builder()
            .baseUrl(getBaseUrl(AppFamilyRepo.selectedStage(), AppFamilyRepo.selectedRegion()))
            .client(builder.build())
            .addConverterFactory(GsonConverterFactory.create(withOffsetDateTimeParser()))
            .build()
            .create(clazz)
    }

    /**
     * When normal parsing fails, the fallback parses the raw JSON with formatTimeUtils and
     * converts the result's epoch millis to the system zone's offset. A failed parse hands null
     * back to the adapter.
     */
    private fun withOffsetDateTimeParser(): Gson {
        return GsonBuilder()
            .registerTypeAdapter(
                OffsetDateTime::class.java,
                OffsetDateTimeAdapter(
                    fallbackOnDeserializeFailed = { json ->
                        formatTimeUtils.parseDateAndTimeOrNull(context, json)?.let {
                            Instant.ofEpochMilli(it.time).atZone(
                                ZoneId.systemDefault()
                            ).toOffsetDateTime()
                        }
                    }
                )
            )
            .create()
    }

    private fun getBaseUrl(selectedStage: Stage, selectedRegion: Region): String {
        // A non-null override wins over region and stage. Retrofit rejects it unless it ends with
        // a slash.
        energizingCoachBaseUrlOverride?.let { return it }
        return when (selectedRegion) {
            Region.ECE -> Ece.getBaseUrl(selectedStage)
            Region.AMAP -> Amap.getBaseUrl(selectedStage)
            Region.CN -> China.getBaseUrl(selectedStage)
        }
    }
}
