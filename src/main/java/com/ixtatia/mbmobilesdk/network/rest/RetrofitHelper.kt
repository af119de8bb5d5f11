/*
 * Builds Retrofit instances for a given base URL, timeout, auth mode and extra interceptors.
 * createRetrofit asks okHttpClient for a client with a fixed chain of connectivity, RIS header,
 * logging and optional token interceptors, then adds the caller's interceptors. It pairs that
 * client with a byte-array converter followed by a Gson converter from getGson. The Context,
 * HeaderService and body-logging flag come from the constructor and apply to every instance built,
 * while each call builds a new client and a new Gson.
 */
package com.ixtatia.mbmobilesdk.network.rest

import android.content.Context
import android.net.ConnectivityManager
import com.ixtatia.mbloggerkit.Priority
import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiDeviceCapabilitiesVehicle
import com.ixtatia.mbmobilesdk.network.rest.converter.ByteArrayConverterFactory
import com.ixtatia.mbmobilesdk.network.rest.enums.RetrofitAuthenticationType
import com.ixtatia.mbmobilesdk.network.rest.interceptor.HeaderService
import com.ixtatia.mbmobilesdk.service.vehiclecapabilities.remotedata.adapter.HeadUnitSoftwareVersionDeserializer
import com.ixtatia.mbmobilesdk.service.vehiclecapabilities.remotedata.adapter.HeadUnitTypeDeserializer
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializer
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializer
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.util.concurrent.TimeUnit

internal class RetrofitHelper(
    private val context: Context,
    private val headerService: HeaderService,
    private val logHttpBodyOfResponse: Boolean,
) {

    /**
     * The defaults give a 10-second timeout and token injection; passing UNAUTHENTICATED leaves
     * the token interceptor out.
     */
    fun createRetrofit(
        baseUrl: String,
        timeoutSeconds: Long = DEFAULT_TIMEOUT,
        authenticationType: RetrofitAuthenticationType = RetrofitAuthenticationType.ANNOTATION_TOKEN_INJECTION,
        interceptors: List<Interceptor> = emptyList(),
    ): Retrofit =
        Retrofit.Builder()
            .client(
                okHttpClient(
                    context = context,
                    headerService = headerService,
                    timeoutInSeconds = timeoutSeconds,
                    additionalInterceptors = interceptors,
                    authenticationType = authenticationType,
                ),
            )
            .addConverterFactory(ByteArrayConverterFactory)
            .addConverterFactory(GsonConverterFactory.create(getGson()))
            .baseUrl(baseUrl)
            .build()

    private fun okHttpClient(
        context: Context,
        headerService: HeaderService,
        timeoutInSeconds: Long,
        additionalInterceptors: List<Interceptor>,
        authenticationType: RetrofitAuthenticationType,
    ): OkHttpClient {
        return OkHttpClient.Builder().apply {
            // The same value bounds both reads and writes, so the default allows 10 seconds for
            // each; the connect timeout is left at OkHttp's own default.
            readTimeout(timeoutInSeconds, TimeUnit.SECONDS)
            writeTimeout(timeoutInSeconds, TimeUnit.SECONDS)

            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // Application interceptors run in the order added: connectivity, RIS headers, logging,
            // token, then caller interceptors, so the logged request lacks any changes made by the
            // interceptors after logging.
            addInterceptor(ConnectivityInterceptor(connectivityManager))
            addInterceptor(headerService.createRisHeaderInterceptor())
            addInterceptor(loggingInterceptor())

            when (authenticationType) {
                RetrofitAuthenticationType.ANNOTATION_TOKEN_INJECTION ->
                    addInterceptor(headerService.createTokenHeaderInterceptorWithTokenInjection())

                RetrofitAuthenticationType.UNAUTHENTICATED -> Unit
            }

            additionalInterceptors.forEach { addInterceptor(it) }
        }.build()
    }

    /**
     * Full payloads are logged only when logHttpBodyOfResponse is true; otherwise only headers are
     * logged.
     */
    private fun loggingInterceptor(): HttpLoggingInterceptor = createHttpLoggingInterceptor(
        if (logHttpBodyOfResponse) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.HEADERS,
        Priority.INFO,
    )

    /**
     * The java.time types are written as ISO strings and read back with their parse methods; the
     * two head-unit types use custom deserializers.
     */
    private fun getGson(): Gson =
        GsonBuilder()
            .registerTypeAdapter(OffsetDateTime::class.java, JsonDeserializer { json, _, _ -> OffsetDateTime.parse(json.asString) })
            .registerTypeAdapter(OffsetDateTime::class.java, JsonSerializer<OffsetDateTime> { src, _, _ -> JsonPrimitive(src.toString()) })
            .registerTypeAdapter(LocalDate::class.java, JsonDeserializer { json, _, _ -> LocalDate.parse(json.asString) })
            .registerTypeAdapter(LocalDate::class.java, JsonSerializer<LocalDate> { src, _, _ -> JsonPrimitive(src.format(DateTimeFormatter.ISO_LOCAL_DATE)) })
            .registerTypeAdapter(ApiDeviceCapabilitiesVehicle.HeadUnitSoftwareVersion::class.java, HeadUnitSoftwareVersionDeserializer())
            .registerTypeAdapter(ApiDeviceCapabilitiesVehicle.HeadUnitType::class.java, HeadUnitTypeDeserializer())
            .create()

    companion object {
        // Timeouts in seconds for the timeoutSeconds parameter; LONG_TIMEOUT is six times the
        // default.
        const val DEFAULT_TIMEOUT = 10L
        const val LONG_TIMEOUT = 60L
    }
}
