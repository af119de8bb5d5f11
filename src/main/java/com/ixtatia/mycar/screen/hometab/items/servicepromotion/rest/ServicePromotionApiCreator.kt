/*
 * Builds the Retrofit client for the service-promotion API. create() takes the OkHttp client from
 * getHttpClient(), adds Gson conversion and the given base URL, and returns a
 * ServicePromotionService proxy. Each call to create() builds a new OkHttpClient. The header
 * interceptor is added first, then Chucker when the injected handler enables it, then header-level
 * logging, and OkHttp runs them in that order.
 */
package com.ixtatia.mycar.screen.hometab.items.servicepromotion.rest

import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.ixtatia.mbloggerkit.Priority
import com.ixtatia.mbmobilesdk.kit.MBNetworkKit
import com.ixtatia.mbmobilesdk.network.rest.createHttpLoggingInterceptor
import com.ixtatia.mycar.app.App
import com.ixtatia.ris.enterprise.shared.utils.chucker.ChuckerHandler
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

object ServicePromotionApiCreator : KoinComponent {
    /**
     * Koin resolves this lazily on first access, so a ChuckerHandler must be registered before
     * create() is first called.
     */
    private val chuckerHandler by inject<ChuckerHandler>()

    fun create(baseUrl: String): ServicePromotionService {

        val retrofit = Retrofit.Builder()
            .client(getHttpClient())
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(baseUrl)
            .build()
        return retrofit.create(ServicePromotionService::class.java)
    }

    private fun getHttpClient(): OkHttpClient {
        val httpLoggingInterceptor = createHttpLoggingInterceptor(HttpLoggingInterceptor.Level.HEADERS, Priority.INFO)
        val okHttpBuilder = OkHttpClient.Builder().addInterceptor(MBNetworkKit.headerService().createRisHeaderInterceptor())

        if (chuckerHandler.shouldEnableChucker()) {
            val context = App.instance.applicationContext
            okHttpBuilder.addInterceptor(ChuckerInterceptor.Builder(context).build())
        }
        // The 120 s call timeout caps the whole call, while connect, read and write each have
        // their own, shorter limit.
        return okHttpBuilder.addInterceptor(httpLoggingInterceptor)
            .connectTimeout(30L, TimeUnit.SECONDS)
            .callTimeout(120L, TimeUnit.SECONDS)
            .readTimeout(60L, TimeUnit.SECONDS)
            .writeTimeout(60L, TimeUnit.SECONDS)
            .build()
    }
}
