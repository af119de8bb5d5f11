package com.ixtatia.mmparkinglib

import android.content.Context
import com.ixtatia.mmparkinglib.shared.utils.ParkingKitManager
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import java.util.concurrent.TimeUnit

/**
 * Entry point of the parking library: init builds the HTTP client that every data provider uses,
 * with the app's interceptors in the given order.
 */
object ParkingLib {

    var context: Context? = null
        private set

    fun init(config: ParkingConfig) {
        context = config.context.applicationContext
        val builder = OkHttpClient.Builder()
            .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
        config.interceptors.forEach { builder.addInterceptor(it) }
        if (config.isLoggingEnabled) {
            builder.addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY))
        }
        ParkingKitManager.httpClient = builder.build()
    }

    private const val TIMEOUT_SECONDS = 30L
}
