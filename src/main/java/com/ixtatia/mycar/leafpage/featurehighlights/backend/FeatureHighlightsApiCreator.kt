/*
 * Builds a Retrofit service for the feature highlights backend, with a new OkHttp client for each
 * createApi call. Each request passes through an optional Chucker inspector, then a step that adds
 * a bearer token when one can be fetched, then a logging step. Logging is silent on the production
 * stage. The base URL comes from a static override when one is set, otherwise from the selected
 * region and stage. JSON is read with Gson, whose OffsetDateTime adapter falls back to
 * FormatTimeUtils when its own parsing fails.
 */
package com.ixtatia.mycar.leafpage.featurehighlights.backend

import android.content.Context
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.ixtatia.mbmobilesdk.kit.MBIngressKit
import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mycar.leafpage.featurehighlights.backend.endpoint.Amap
import com.ixtatia.mycar.leafpage.featurehighlights.backend.endpoint.Ece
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
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class FeatureHighlightsApiCreator(
    private val context: Context,
    private val formatTimeUtils: FormatTimeUtils,
    private val chuckerHandler: ChuckerHandler,
) {

    fun <T : Any> createApi(clazz: Class<T>): T {
        val builder = OkHttpClient.Builder()

        if (chuckerHandler.shouldEnableChucker()) {
            builder.addInterceptor(ChuckerInterceptor.Builder(context).build())
        }

        // The token is fetched for each request, so every call uses the current token rather than
        // one captured when the client was built.
        builder.addInterceptor { chain ->
            val request = chain.request()
            val token = MBIngressKit.getAuthorizedTokenAwait()
            // When fetching the token fails, the original request is still sent, without an
            // Authorization header, rather than failing the call.
            when (token) {
                is AsyncResult.Success -> {
                    chain.proceed(
                        request.newBuilder()
                            .addHeader(HEADER_AUTHORIZATION, "$BEARER ${token.value.accessToken}")
                            .build()
                    )
                }
                is AsyncResult.Error -> chain.proceed(request)
            }
        }

        val interceptor = HttpLoggingInterceptor()
        // Bodies are logged on every stage except PROD, where logging is off.
        interceptor.level = if (AppFamilyRepo.selectedStage() == Stage.PROD) HttpLoggingInterceptor.Level.NONE else HttpLoggingInterceptor.Level.BODY
        // keep the bearer token out of the request log
        interceptor.redactHeader(HEADER_AUTHORIZATION)
        // This step is added after the token step, so the request it logs already carries the
        // header that redactHeader masks.
        builder.addInterceptor(interceptor)

        // The 120 s call timeout bounds the whole call, while the 30 s connect and 60 s read and
        // write limits apply to each step.
        builder.connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS)
        builder.callTimeout(CALL_TIMEOUT, TimeUnit.SECONDS)
        builder.pingInterval(PING_INTERVAL, TimeUnit.SECONDS)
        builder.readTimeout(READ_WRITE_TIMEOUT_INTERVAL, TimeUnit.SECONDS)
        builder.writeTimeout(READ_WRITE_TIMEOUT_INTERVAL, TimeUnit.SECONDS).build()

        // Region and stage are read when the service is created, so a service built before a
        // switch keeps its old base URL.
        return Retrofit.Builder()
            .baseUrl(getBaseUrl(AppFamilyRepo.selectedStage(), AppFamilyRepo.selectedRegion()))
            .client(builder.build())
            .addConverterFactory(
                GsonConverterFactory.create(
                    withOffsetDateTimeParser()
                )
            )
            .build()
            .create(clazz)
    }

    private fun getBaseUrl(selectedStage: Stage, selectedRegion: Region): String {
        baseUrlOverride?.let { return it }
        // Any region other than AMAP falls through to the Ece URLs.
        return if (selectedRegion == Region.AMAP) {
            Amap.getBaseUrl(selectedStage)
        } else {
            Ece.getBaseUrl(selectedStage)
        }
    }

    private fun withOffsetDateTimeParser(): Gson {
        return GsonBuilder()
            .registerTypeAdapter(
                OffsetDateTime::class.java,
                OffsetDateTimeAdapter(
                    fallbackOnDeserializeFailed = { jsonString ->
                        formatTimeUtils
                            .parseDateAndTimeOrNull(context, jsonString)?.let {
                                // The fallback's milliseconds are placed in the device's default
                                // zone, so the resulting offset is the device's and not one taken
                                // from the string.
                                Instant.ofEpochMilli(it.time)
                                    .atZone(ZoneId.systemDefault())
                                    .toOffsetDateTime()
                            }
                    }
                )
            )
            .create()
    }

    companion object {
        private const val CONNECT_TIMEOUT = 30L // in seconds
        private const val CALL_TIMEOUT = 120L // in seconds
        private const val PING_INTERVAL = 5L // in seconds
        private const val READ_WRITE_TIMEOUT_INTERVAL = 60L // in seconds
        const val HEADER_AUTHORIZATION = "Authorization"
        const val BEARER = "Bearer"

        /** A base URL read before the region's and stage's own (the start command's local backend); null for theirs. */
        var baseUrlOverride: String? = null
    }
}
