/*
 * Creates Retrofit API clients that share one lazily built OkHttpClient and one Gson instance that
 * can parse ZonedDateTime. Subclasses call createApi with a base URL, which builds a new Retrofit
 * around the cached client and that Gson converter. The client adds interceptors for headers,
 * Chucker inspection and header-level logging, plus fixed timeouts.
 */
package com.ixtatia.mycar.wallbox.network

import android.content.Context
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.ixtatia.mbloggerkit.Priority
import com.ixtatia.mbmobilesdk.kit.MBNetworkKit
import com.ixtatia.mbmobilesdk.network.rest.createHttpLoggingInterceptor
import com.ixtatia.ris.enterprise.shared.utils.time.ZonedDateTimeAdapter
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.time.ZonedDateTime
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

abstract class WallboxApiCreator {
    private var httpClient: OkHttpClient? = null

    /**
     * @return Gson instance with added [ZonedDateTimeAdapter]
     */
    private val gson: Gson by lazy {
        GsonBuilder()
            .registerTypeAdapter(ZonedDateTime::class.java, ZonedDateTimeAdapter())
            .create()
    }

    fun withZonedDateTimeParser(): Gson = gson

    /**
     * The first call builds and caches the client, and later calls return that same client
     * whatever Context they pass.
     */
    fun getHttpClient(context: Context): OkHttpClient =
        httpClient ?: createOkHttpClient(context).also { httpClient = it }

    /**
     * Being inline and reified lets T::class.java resolve the interface type; each call builds a
     * new Retrofit but reuses the shared client and Gson.
     */
    protected inline fun <reified T> createApi(baseUrl: String, context: Context): T =
        Retrofit.Builder().client(getHttpClient(context))
            .addConverterFactory(GsonConverterFactory.create(withZonedDateTimeParser()))
            .baseUrl(baseUrl).build().create(T::class.java)

    private fun createOkHttpClient(context: Context): OkHttpClient {
        val loggingInterceptor: Interceptor =
            createHttpLoggingInterceptor(HttpLoggingInterceptor.Level.HEADERS, Priority.INFO)

        // Application interceptors run in the order added, so Chucker and logging see the headers
        // added by the first interceptor; callTimeout caps the whole call at 120 seconds.
        return OkHttpClient.Builder()
            .addInterceptor(MBNetworkKit.headerService().createRisHeaderInterceptor())
            .addInterceptor(
                ChuckerInterceptor.Builder(context)
                    .build(),
            )
            .addInterceptor(loggingInterceptor)
            .connectTimeout(30, TimeUnit.SECONDS)
            .callTimeout(120, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .build()
    }
}
