/*
 * Registers two lazily created singletons in a Koin module. One is a Retrofit client for the
 * analytics measurement endpoint, which uses a copy of the shared OkHttpClient with the
 * network-state interceptor added. The other is a TrackingService that receives that client
 * through get().
 */
package com.ixtatia.sdk.ecommerce.di

import com.ixtatia.sdk.ecommerce.network.connectivity.NetworkStateInterceptor
import com.ixtatia.sdk.ecommerce.network.services.tracking.GoogleAnalyticsApi
import com.ixtatia.sdk.ecommerce.network.services.tracking.TrackingService
import com.ixtatia.sdk.ecommerce.network.services.tracking.TrackingServiceImpl
import com.ixtatia.sdk.ecommerce.utils.MoshiBuilder
import okhttp3.OkHttpClient
import org.koin.core.module.Module
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

internal fun trackingKoinModule(): Module {
    return module {

        // Google analytics protocol api
        single<GoogleAnalyticsApi> {
            // newBuilder() copies the shared client's settings, so the extra interceptor applies
            // only to this API's client and the base client stays unchanged.
            Retrofit.Builder()
                .client(
                    get<OkHttpClient>().newBuilder()
                        .addInterceptor(get<NetworkStateInterceptor>())
                        .build()
                )
                .addConverterFactory(MoshiConverterFactory.create(MoshiBuilder.moshi))
                .baseUrl("https://www.google-analytics.com/mp/")
                .build()
            .create(GoogleAnalyticsApi::class.java)
        }

        // tracking service
        single<TrackingService> {
            // Each get() is resolved by parameter type when the singleton is first requested, and
            // Koin throws if any of the three dependencies has no definition.
            TrackingServiceImpl(
                firebaseAnalyticsProvider = get(),
                googleAnalyticsApi = get(),
                stageSelector = get()
            )
        }

    }
}
