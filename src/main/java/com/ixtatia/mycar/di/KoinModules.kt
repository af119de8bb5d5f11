/*
 * Groups the app's Koin modules under one appModule, so loading appModule loads the definitions of
 * every listed module.
 */
package com.ixtatia.mycar.di

import com.ixtatia.mycar.di.feature.climateControlModule
import com.ixtatia.mycar.di.feature.remoteControlModule
import com.ixtatia.mycar.leafpage.featureHighlightsModule
import com.ixtatia.mycar.leafpage.leafPagesKoinModule
import com.ixtatia.mystar.chargingstationsapi.di.chargingStationApiModule
import com.ixtatia.ris.enterprise.mymap.washandpay.di.washAndPayModule
import org.koin.dsl.module

val appModule = module {
    // Included modules join one graph, so definitions from one, such as energizingCoachModule's
    // HealthDataServiceManager, can be resolved by definitions in the others.
    includes(
        singletonsModule,
        factoryModule,
        widgetModule,
        climateControlModule,
        remoteControlModule,
        featureHighlightsModule,
        viewModelModule,
        viewMapperModule,
        leafPagesKoinModule,
        washAndPayModule,
        homeItemsKoinModule,
        chargingStationApiModule,
        energizingCoachModule
    )
}
