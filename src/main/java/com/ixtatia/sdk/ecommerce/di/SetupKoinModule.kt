/*
 * Builds the Koin module that registers what the host app passes in at SDK setup as singletons, so
 * other definitions can resolve them by type. The two strings are bound under names because two
 * unqualified String singletons would clash, and the header interceptor is built from the same two
 * strings.
 */
package com.ixtatia.sdk.ecommerce.di

import com.ixtatia.sdk.ecommerce.businesslogic.provider.LoggingProvider
import com.ixtatia.sdk.ecommerce.businesslogic.provider.UserInfoProvider
import com.ixtatia.sdk.ecommerce.businesslogic.provider.VehicleInfoProvider
import com.ixtatia.sdk.ecommerce.network.ClientAppHeaderInterceptor
import com.ixtatia.sdk.ecommerce.network.auth.FamilySdkTokenProvider
import com.ixtatia.sdk.ecommerce.network.connectivity.ConnectivityProvider
import com.ixtatia.sdk.ecommerce.network.environment.EnvironmentSelector
import com.ixtatia.sdk.ecommerce.network.stage.StageSelector
import com.ixtatia.sdk.ecommerce.network.tracking.FirebaseAnalyticsProvider
import okhttp3.OkHttpClient
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * The app's side of the SDK's Koin graph: what the app hands in at setup, and the client app's
 * name and version.
 */
internal fun setupKoinModule(
    clientAppVersion: String,
    clientApp: String,
    okHttpClient: OkHttpClient,
    firebaseAnalyticsProvider: FirebaseAnalyticsProvider,
    userInfoProvider: UserInfoProvider,
    vehicleInfoProvider: VehicleInfoProvider,
    stageSelector: StageSelector,
    environmentSelector: EnvironmentSelector,
    loggingProvider: LoggingProvider,
    familySdkTokenProvider: FamilySdkTokenProvider,
    connectivityProvider: ConnectivityProvider
): Module = module {
    // Lookups must use named("clientAppVersion"); resolving a plain String does not reach it.
    single(named("clientAppVersion")) { clientAppVersion }
    single(named("clientApp")) { clientApp }
    // Each of these returns the instance passed in, the same reference on every lookup.
    single { okHttpClient }
    single { firebaseAnalyticsProvider }
    single { userInfoProvider }
    single { vehicleInfoProvider }
    single { stageSelector }
    single { environmentSelector }
    single { loggingProvider }
    single { familySdkTokenProvider }
    single { connectivityProvider }
    // Created on first lookup and then shared; it captures the parameters directly, so it always
    // matches the two named values above.
    single { ClientAppHeaderInterceptor(clientApp, clientAppVersion) }
}
