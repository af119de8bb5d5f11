/*
 * Registers the map feature's Koin bindings: singles for navigators, mappers, storage, parking
 * helpers and condition checkers, and factories for the SDK map provider and the view models. Each
 * get() is resolved by type from the loaded modules when a definition is first requested, so
 * declaration order inside this block does not matter. Two definitions downcast what another
 * binding returns, which ties them to the concrete classes those bindings produce.
 */
package com.ixtatia.ris.enterprise.mymap.di

import android.content.Context
import android.content.res.Resources
import com.ixtatia.ris.enterprise.mymap.navigation.ServiceActivationScreenOpener
import com.ixtatia.ris.enterprise.shared.extension.openServiceActivationOverview
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import com.ixtatia.mycar.mapproviderapi.MapPrivacyInitializer
import com.ixtatia.ris.enterprise.mymap.data.remote.VehicleDataProvider
import com.ixtatia.ris.enterprise.mymap.data.remote.VehicleStatusDelegate
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.CategorySearchItemCreator
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.CategorySearchItemCreatorImpl
import com.ixtatia.ris.enterprise.mymap.features.geofencing.TutorialPageButtonConfig
import com.ixtatia.ris.enterprise.mymap.features.parking.ActiveParkingFetcher
import com.ixtatia.ris.enterprise.mymap.features.parking.ParkingPaymentHelper
import com.ixtatia.ris.enterprise.mymap.features.parking.ParkingServiceIdsProvider
import com.ixtatia.ris.enterprise.mymap.features.parking.ParkingServiceIdsProviderImpl
import com.ixtatia.ris.enterprise.mymap.features.parking.ParkingViewMapper
import com.ixtatia.ris.enterprise.mymap.navigation.CoreNavigator
import com.ixtatia.ris.enterprise.mymap.navigation.MapNavigator
import com.ixtatia.ris.enterprise.mymap.navigation.ParkingDialogNavigator
import com.ixtatia.ris.enterprise.mymap.navigation.ParkingNavigator
import com.ixtatia.ris.enterprise.mymap.persistence.MapTabLocationInfoStateStorage
import com.ixtatia.ris.enterprise.mymap.sdkmapprovider.SDKMapProviderImpl
import com.ixtatia.ris.enterprise.mymap.ui.map.MapViewMapper
import com.ixtatia.ris.enterprise.mymap.ui.map.MapViewModel
import com.ixtatia.ris.enterprise.mymap.ui.map.mapobjects.LongClickHandler
import com.ixtatia.ris.enterprise.mymap.ui.tutorial.TutorialViewModel
import com.ixtatia.ris.enterprise.mymap.utils.AmgConditionsChecker
import com.ixtatia.ris.enterprise.mymap.utils.DefaultMapPrivacyInitializer
import com.ixtatia.ris.enterprise.shared.utils.SpecialCarConditionsChecker
import mercedesbenz.feature.common.mapprovider.provider.MBSdkMapProvider
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module
import com.ixtatia.ris.enterprise.mymap.utils.UserInfoHelper
import com.ixtatia.ris.enterprise.mymap.utils.VehicleListUserInfoHelper

val coreModule = module {
    // The charging station's "activate the charging contract" opens the vehicle's service activation overview.
    single<ServiceActivationScreenOpener> {
        // The opener returns at once; the overview is opened later in a coroutine from a new
        // MainScope, which runs on the main thread.
        object : ServiceActivationScreenOpener {
            override fun open(context: Context) {
                MainScope().launch { openServiceActivationOverview(context) }
            }
        }
    }

    // androidContext() is the Context handed to Koin at startup, and the same one reaches every
    // definition here that uses it.
    single<MapTabLocationInfoStateStorage> {
        MapTabLocationInfoStateStorage(androidContext())
    }

    single<MapNavigator> {
        // The six constructor arguments are resolved by type, and this one CoreNavigator instance
        // is also the one LongClickHandler receives below.
        CoreNavigator(get(), get(), get(), get(), get(), get())
    }

    single<MapViewMapper> {
        MapViewMapper(androidContext())
    }

    single<ActiveParkingFetcher> {
        ActiveParkingFetcher(get())
    }

    single<CategorySearchItemCreator> {
        CategorySearchItemCreatorImpl(androidContext())
    }

    single<MapPrivacyInitializer> {
        DefaultMapPrivacyInitializer()
    }

    // The cast succeeds only because MapNavigator is bound to CoreNavigator above; binding another
    // MapNavigator type would make this definition throw ClassCastException on first resolution.
    single<LongClickHandler> {
        LongClickHandler(
            get<MapNavigator>() as CoreNavigator,
            get<Resources>()
        )
    }

    single<ParkingViewMapper> {
        ParkingViewMapper(androidContext())
    }

    single<ParkingServiceIdsProvider> {
        ParkingServiceIdsProviderImpl()
    }

    single<ParkingPaymentHelper> {
        ParkingPaymentHelper(androidContext())
    }

    single<ParkingNavigator> {
        ParkingDialogNavigator(get())
    }

    // Consumers asking for SpecialCarConditionsChecker get one shared AmgConditionsChecker
    // instance.
    single<SpecialCarConditionsChecker> { AmgConditionsChecker(get(), get()) }

    // As a factory, every injection point gets its own provider instance; the map manager is
    // looked up by the SDK_MAP_MANAGER qualifier, so it has to be registered under exactly that
    // name.
    factory<MBSdkMapProvider> {
        SDKMapProviderImpl(
            context = androidContext(),
            mapManager = get(named("SDK_MAP_MANAGER")),
            devicePositionLiveData = get(),
        )
    }

    // Each request builds a new view model from eleven arguments resolved in constructor order;
    // the cast throws ClassCastException if the bound status delegate does not also implement
    // VehicleDataProvider.
    factory<MapViewModel> {
        MapViewModel(
            get(),
            // the vehicle data provider is resolved through the registered status delegate
            get<VehicleStatusDelegate>() as VehicleDataProvider,
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
        )
    }
    // The button config is not in the container: callers must pass it as the first parameter, and
    // a missing or differently typed value makes resolution fail.
    factory<TutorialViewModel> { params ->
        TutorialViewModel(
            tutorialPageButtonConfig = params.elementAt(0, TutorialPageButtonConfig::class)
        )
    }

    // Registered as a single, so every consumer of UserInfoHelper shares one
    // VehicleListUserInfoHelper instance.
    single<UserInfoHelper> { VehicleListUserInfoHelper(get()) }
}
