/*
 * Registers Koin factories for the charging and wallbox onboarding view models, each get()
 * resolving a constructor dependency by type.
 */
package com.ixtatia.mycar.charging_experience.di

import com.ixtatia.mycar.charging_experience.ui.feature.main.ChargingViewModel
import com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.add.connected.WallboxAddViewModel
import com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.add.non_connected.WallboxNonConnectedViewModel
import com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.locations.add.LocationViewModel
import com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.locations.list.LocationListViewModel
import com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.main.WallboxOnboardingViewModel
import kotlinx.coroutines.channels.Channel
import org.koin.dsl.module

/**
 * Factories build a new instance per request, so no view model is shared between callers.
 */
val chargingViewModelModule = module {
    factory { ChargingViewModel( get(), get(),get()) }
    factory { WallboxOnboardingViewModel( get(), get(), get()) }
    // Each instance gets its own unbuffered rendezvous Channel rather than one from the container.
    factory { WallboxAddViewModel( get(),get(), get(), get(),get(), get(), Channel(),get()) }
    // Callers must supply id as a parameter, e.g. parametersOf(5), for this and the list factory.
    factory { (id: Int) -> LocationViewModel( get(),get(), get(), get(),get(),get(),get(),id) }
    factory { (id: Int) -> LocationListViewModel(get(),get(),get(),id) }
    factory { WallboxNonConnectedViewModel(get(),get(),get(),get(), get(),get()) }
}
