/*
 * Registers the aftersales feature's dependencies with Koin. The module first runs the
 * build-type-specific declarations, then pulls in four sub-modules. declareRemoteDependencies
 * binds three repository interfaces to remote implementations as singletons, and an optional
 * qualifier can name those bindings.
 */
package com.ixtatia.mycar.aftersales.di

import com.ixtatia.mycar.aftersales.data.domain.AftersalesBookingRemoteRepository
import com.ixtatia.mycar.aftersales.data.domain.AftersalesBookingRepository
import com.ixtatia.mycar.aftersales.data.domain.AftersalesOffersRemoteRepository
import com.ixtatia.mycar.aftersales.data.domain.AftersalesOffersRepository
import com.ixtatia.mycar.aftersales.data.domain.AftersalesRemoteRepository
import com.ixtatia.mycar.aftersales.data.domain.AftersalesRepository
import org.koin.core.module.Module
import org.koin.core.qualifier.Qualifier
import org.koin.dsl.module

val aftersalesModule = module {
    declareBuildTypeDependencies()

    includes(
        aftersalesViewMapperModule,
        aftersalesFactoryModule,
        aftersalesViewModelModule,
        aftersalesSingletonModule
    )
}

/**
 * With the default null qualifier the three bindings are unnamed. Passing a qualifier lets them
 * sit beside other bindings of the same interfaces.
 */
fun Module.declareRemoteDependencies(qualifier: Qualifier? = null) {
    single<AftersalesRepository>(qualifier = qualifier) {
        // Koin resolves each get() by parameter type when the singleton is first requested, so
        // every constructor parameter type must be declared in the graph.
        AftersalesRemoteRepository(
            get(),
            get(),
            get()
        )
    }

    single<AftersalesBookingRepository>(qualifier = qualifier) {
        AftersalesBookingRemoteRepository(
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }

    single<AftersalesOffersRepository>(qualifier = qualifier) {
        AftersalesOffersRemoteRepository(
            get(),
            get()
        )
    }
}
