/*
 * Declares a Koin module of app helpers that Koin builds on demand, when another definition or a
 * caller asks for them. Most entries are factory definitions, so each get returns a fresh
 * instance. Where a constructor takes arguments, get() resolves each one by type from the loaded
 * module graph.
 */
package com.ixtatia.mycar.di

import com.ixtatia.mycar.screen.leafpage.zev.DepartureTimeRevision
import com.ixtatia.mycar.screen.leafpage.zev.vehiclebattery.chargeindicatorruler.ChargeIndicatorViewOrchestrator
import com.ixtatia.mycar.screen.main.HomeNavigationPageFragmentProvider
import com.ixtatia.mycar.screen.refactoring.connectivity.LimitedConnectionAnalyticsTracker
import org.koin.dsl.module
import com.ixtatia.mycar.leafpage.parkdamage.ParkDamageDetectionViewService
import com.ixtatia.mycar.navigation.NavigationCommandToParamsMapper
import com.ixtatia.mycar.navigation.NavigationCommandToParamsMapperImpl
import com.ixtatia.mycar.rating.InAppRatingDialogCreator
import com.ixtatia.mycar.screen.main.exithandler.BackPressHandler
import com.ixtatia.mycar.screen.main.exithandler.MyStarBackPressHandler
import com.ixtatia.mycar.screen.main.inbox.InboxMessageProvider
import com.ixtatia.mycar.screen.main.inbox.ZalriDexInboxMessageProvider
import com.ixtatia.mycar.screen.main.snackbar.SnackbarDisplay
import com.ixtatia.mycar.screen.refactoring.connectivity.LimitedConnectionOverlayInflaterAdapter
import com.ixtatia.ris.enterprise.shared.connection.LimitedConnectionOverlayInflater
import org.koin.android.ext.koin.androidContext
import com.ixtatia.mycar.app.PaymentAssetMapper
import com.ixtatia.mycar.navigator.GlobalLeafPageNavigationFactory

/**
 * App-level helpers made anew for each one who asks.
 */
val factoryModule = module {
    factory { HomeNavigationPageFragmentProvider() }
    factory { DepartureTimeRevision(get(), get()) }
    factory { ChargeIndicatorViewOrchestrator() }
    factory { LimitedConnectionAnalyticsTracker() }
    factory { InAppRatingDialogCreator(get(), get()) }
    // Three definitions in this module are single despite the module's role: the overlay inflater,
    // the back press handler and the inbox message provider are each created once and shared under
    // their interface types.
    single<LimitedConnectionOverlayInflater> { LimitedConnectionOverlayInflaterAdapter() }
    single<BackPressHandler> { MyStarBackPressHandler() }
    factory<NavigationCommandToParamsMapper> { NavigationCommandToParamsMapperImpl() }
    // androidContext() gives the context registered when Koin was started; the second argument is
    // resolved by type.
    factory { ParkDamageDetectionViewService(androidContext(), get()) }
    factory { SnackbarDisplay() }
    single<InboxMessageProvider> { ZalriDexInboxMessageProvider(get(), get()) }
    factory { GlobalLeafPageNavigationFactory() }
    factory { PaymentAssetMapper() }
}
