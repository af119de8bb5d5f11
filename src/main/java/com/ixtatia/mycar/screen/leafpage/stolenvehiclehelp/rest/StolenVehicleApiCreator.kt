/*
 * Builds Retrofit clients for the stolen-vehicle help service, using Gson for JSON and an OkHttp
 * client with header logging, optional Chucker inspection and fixed timeouts. create reads
 * httpClient, whose custom getter builds a new OkHttpClient on every access, so each create call
 * gets its own client.
 */
package com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.rest

import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.ixtatia.mbloggerkit.Priority
import com.ixtatia.mbmobilesdk.network.rest.createHttpLoggingInterceptor
import com.ixtatia.mycar.app.App
import com.ixtatia.ris.enterprise.shared.utils.chucker.ChuckerHandler
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object StolenVehicleApiCreator : KoinComponent {

    fun create(baseUrl: String): StolenVehicleHelpService = Retrofit.Builder()
        .client(httpClient)
        .addConverterFactory(GsonConverterFactory.create())
        .baseUrl(baseUrl)
        .build()
        .create(StolenVehicleHelpService::class.java)

    /**
     * Resolved lazily from Koin on first access, which is the first read of httpClient.
     */
    private val chuckerHandler: ChuckerHandler by inject()

    private val httpClient: OkHttpClient
        get() {
            // HEADERS level logs the request and response lines with their headers but no bodies.
            val httpClient = OkHttpClient.Builder()
                .addInterceptor(createHttpLoggingInterceptor(
                    HttpLoggingInterceptor.Level.HEADERS,
                    Priority.INFO))
            // The Chucker interceptor is added only when the handler enables it, and it uses the
            // application context from App.instance.
            if (chuckerHandler.shouldEnableChucker()) {
                httpClient.addInterceptor(
                    ChuckerInterceptor.Builder(App.instance.applicationContext).build()
                )
            }
            // Connect is capped at 30 s, reads and writes at 60 s each, and the whole call at 120
            // s.
            return httpClient
                .connectTimeout(30, TimeUnit.SECONDS)
                .callTimeout(120, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .build()
        }
}
