/*
 * Combines the remote, repository, view model, mapper and validation use case Koin modules into
 * one.
 */
package com.ixtatia.mycar.charging_experience.di

import org.koin.dsl.module

val chargingMainModule = module {
    includes(
        chargingRemoteModule,
        chargingRepositoryModule,
        chargingViewModelModule,
        chargingMapperModule,
        validationUseCaseModule
    )
}
