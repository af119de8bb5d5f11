/*
 * Builds a Koin module that wires the SDK's authentication, network interceptors and
 * business-logic providers into the container. Each constructor argument is filled by get(),
 * resolved by parameter type, so every required type must be declared here or in another loaded
 * module.
 */
package com.ixtatia.sdk.ecommerce.di

import com.ixtatia.sdk.ecommerce.businesslogic.provider.FeatureProvider
import com.ixtatia.sdk.ecommerce.businesslogic.provider.FeatureProviderImpl
import com.ixtatia.sdk.ecommerce.businesslogic.provider.LocaleCheckProvider
import com.ixtatia.sdk.ecommerce.businesslogic.provider.LocaleCheckProviderImpl
import com.ixtatia.sdk.ecommerce.businesslogic.provider.ServiceLayerProvider
import com.ixtatia.sdk.ecommerce.businesslogic.provider.ServiceLayerProviderImpl
import com.ixtatia.sdk.ecommerce.businesslogic.provider.UserDataProvider
import com.ixtatia.sdk.ecommerce.businesslogic.provider.UserDataProviderImpl
import com.ixtatia.sdk.ecommerce.network.auth.AuthenticationProvider
import com.ixtatia.sdk.ecommerce.network.auth.AuthenticationProviderImpl
import com.ixtatia.sdk.ecommerce.network.auth.TokenInterceptor
import com.ixtatia.sdk.ecommerce.network.auth.TokenInterceptorImpl
import com.ixtatia.sdk.ecommerce.network.connectivity.NetworkStateInterceptor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.koin.dsl.bind
import org.koin.dsl.module

fun baseKoinModule() = module {
    // A factory creates a new scope on every injection, so consumers don't share one lifecycle;
    // SupervisorJob keeps one failed child from cancelling its siblings, and work runs on the IO
    // dispatcher.
    factory<CoroutineScope> {
        CoroutineScope(SupervisorJob() + Dispatchers.IO)
    }

    // single makes one shared instance, and bind also exposes that same instance under its
    // interface.
    single {
        AuthenticationProviderImpl(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get()
        )
    } bind AuthenticationProvider::class

    // With no bind, it resolves only by its concrete class.
    single { NetworkStateInterceptor(get()) }

    single {
        TokenInterceptorImpl(get())
    } bind TokenInterceptor::class

    single {
        ServiceLayerProviderImpl(
            get(),
            get(),
            get(),
            get()
        )
    } bind ServiceLayerProvider::class

    single {
        LocaleCheckProviderImpl(
            get(),
            get(),
            get(),
            get()
        )
    } bind LocaleCheckProvider::class

    single {
        FeatureProviderImpl(
            get(),
            get(),
            get()
        )
    } bind FeatureProvider::class

    single {
        UserDataProviderImpl(
            get(),
            get()
        )
    } bind UserDataProvider::class
}
