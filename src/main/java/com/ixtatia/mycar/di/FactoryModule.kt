package com.ixtatia.mycar.di

import com.ixtatia.mycar.screen.leafpage.zev.DepartureTimeRevision
import com.ixtatia.mycar.screen.leafpage.zev.vehiclebattery.chargeindicatorruler.ChargeIndicatorViewOrchestrator
import com.ixtatia.mycar.screen.main.HomeNavigationPageFragmentProvider
import com.ixtatia.mycar.screen.refactoring.connectivity.LimitedConnectionAnalyticsTracker
import org.koin.dsl.module

/**
 * App-level helpers made anew for each one who asks.
 */
val factoryModule = module {
    factory { HomeNavigationPageFragmentProvider() }
    factory { DepartureTimeRevision(get(), get()) }
    factory { ChargeIndicatorViewOrchestrator() }
    factory { LimitedConnectionAnalyticsTracker() }
}
