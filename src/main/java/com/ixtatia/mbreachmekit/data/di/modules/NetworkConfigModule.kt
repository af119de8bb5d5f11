/*
 * Koin module that builds the inbox network stack as lazy singletons: an InboxRepository over a
 * Retrofit InboxApi whose OkHttpClient runs connectivity, auth and URL interceptors. Each get() is
 * resolved by parameter type, so the first request for either message service creates InboxApi,
 * then the client, then the connectivity interceptor, token provider and endpoint. Token, API key
 * and stageRegionProvider values come from MBZalriDexKit at the moment each singleton is first
 * created.
 */
package com.ixtatia.mbreachmekit.data.di.modules

import android.content.Context
import android.net.ConnectivityManager
import com.ixtatia.mbreachmekit.data.config.MBZalriDexKit
import com.ixtatia.mbreachmekit.data.config.MBZalriDexKitEndpoint
import com.ixtatia.mbreachmekit.data.network.InboxRepository
import com.ixtatia.mbreachmekit.data.network.mapper.NetworkMapper
import com.ixtatia.mbreachmekit.domain.api.InboxMessageService
import com.ixtatia.mbreachmekit.domain.api.InternalMessageService
import com.ixtatia.mbreachmekit.domain.api.TokenProvider
import com.ixtatia.mbreachmekit.domain.network.implementation.InboxApi
import com.ixtatia.mbreachmekit.domain.network.interceptors.AuthInterceptor
import com.ixtatia.mbreachmekit.domain.network.interceptors.RetrofitConnectivityInterceptor
import com.ixtatia.mbreachmekit.domain.network.interceptors.UrlInterceptor
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.binds
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.scalars.ScalarsConverterFactory

internal val networkConfigModule = module {

    single<TokenProvider> { provideTokenProvider() }
    // One repository instance answers requests for InboxRepository, InternalMessageService and
    // InboxMessageService, so both interfaces share it.
    single { provideInboxRepository(get()) } binds arrayOf(
        InternalMessageService::class,
        InboxMessageService::class
    )

    single { provideMBZalriDexKitEndpoint() }
    single { provideOkHttpClient(get(), get(), get()) }
    // The same endpoint single supplies both the Retrofit base URL and the client's
    // UrlInterceptor.
    single { provideInboxApi(get(), get()) }
    single { provideRetrofitConnectivityInterceptor(androidContext()) }
}

/**
 * needed for injecting the TokenProvider into the AuthInterceptor
 */
private fun provideTokenProvider(): TokenProvider {
    // Singletons resolve lazily, so this reads MBZalriDexKit.tokenProvider on first injection and
    // keeps that value for the module's lifetime.
    return MBZalriDexKit.tokenProvider
}

private fun provideInboxRepository(
    inboxApi: InboxApi
): InboxRepository {
    return InboxRepository(inboxApi, NetworkMapper())
}

private fun provideRetrofitConnectivityInterceptor(context: Context): RetrofitConnectivityInterceptor {
    // If the system returns no connectivity service, this cast throws when the single is first
    // resolved.
    val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    return RetrofitConnectivityInterceptor(connectivityManager)
}

private fun provideMBZalriDexKitEndpoint(): MBZalriDexKitEndpoint {
    return MBZalriDexKitEndpoint(MBZalriDexKit.stageRegionProvider)
}

private fun provideOkHttpClient(
    connectivityInterceptor: RetrofitConnectivityInterceptor,
    tokenProvider: TokenProvider,
    endpoint: MBZalriDexKitEndpoint
): OkHttpClient {
    // OkHttp runs application interceptors in the order added, so each request meets the
    // connectivity interceptor first, then AuthInterceptor, and UrlInterceptor last.
    return OkHttpClient.Builder().apply {
        addInterceptor(connectivityInterceptor)
        addInterceptor(AuthInterceptor(tokenProvider, MBZalriDexKit.apiKeyProvider))
        addInterceptor(UrlInterceptor(endpoint))
    }.build()
}

private fun provideInboxApi(
    okHttpClient: OkHttpClient,
    rootUrl: MBZalriDexKitEndpoint
): InboxApi {
    // Responses carrying fields the models lack still decode, and with explicitNulls off, absent
    // nullable fields decode as null.
    val json = Json {
        ignoreUnknownKeys = true
        explicitNulls = false
    }
    // Retrofit uses the first converter that accepts a type, so String and primitive bodies go
    // through scalars and the rest through JSON. Retrofit rejects a base URL whose path lacks a
    // trailing slash.
    val retrofit = Retrofit.Builder()
        .client(okHttpClient)
        .addConverterFactory(ScalarsConverterFactory.create())
        .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
        .baseUrl(rootUrl.url())
        .build()
    return retrofit.create(InboxApi::class.java)
}
