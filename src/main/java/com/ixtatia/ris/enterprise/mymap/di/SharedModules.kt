/*
 * Builds the Koin dependency-injection module shared by the map screens, and supplies an extra
 * module config. Most bindings are singletons, which Koin creates on the first request and then
 * reuses. A few are factories that build a new instance for each request, and three are
 * ViewModels. Each bare get() argument is resolved by type, from this module or from any other
 * module loaded into the same Koin application, so every such type must be declared somewhere
 * before it is first requested.
 */
package com.ixtatia.ris.enterprise.mymap.di

import android.content.Context
import com.ixtatia.ris.enterprise.mymap.IModuleConfig
import com.ixtatia.ris.enterprise.mymap.data.local.DefaultLocationProvider
import com.ixtatia.ris.enterprise.mymap.data.local.FilterPreferences
import com.ixtatia.ris.enterprise.mymap.data.local.GlobalLocationServiceActivationHandler
import com.ixtatia.ris.enterprise.mymap.data.local.LocationProvider
import com.ixtatia.ris.enterprise.mymap.data.local.LocationServiceActivationHandler
import com.ixtatia.ris.enterprise.mymap.data.remote.CarPositionManager
import com.ixtatia.ris.enterprise.mymap.data.remote.VehicleDataProvider
import com.ixtatia.ris.enterprise.mymap.data.remote.VehicleStatusDelegate
import com.ixtatia.ris.enterprise.mymap.features.MyMapFeatureManager
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.ChargingMapManager
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.ChargingMarkerManager
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.ParkingMapManager
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.ParkingMarkerManager
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.mapobjects.GlobalMBRecommendedIconHandler
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.mapobjects.MBRecommendedIconHandler
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.mapobjects.MyMapSharedModuleConfig
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.mapobjects.StationAvailabilityHelper
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.mapobjects.StationAvailabilityHelperImpl
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.mapobjects.StationInParkingAreaIconHandler
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.mapobjects.StationInParkingAreaIconHandlerImpl
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.mapobjects.parking.SpotAvailabilityHelper
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.mapobjects.parking.SpotAvailabilityHelperImpl
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingZoomLevelCalculator
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingZoomLevelCalculatorImpl
import com.ixtatia.ris.enterprise.mymap.features.geofencing.FleetGeofenceService
import com.ixtatia.ris.enterprise.mymap.features.parking.LicencePlateHelper
import com.ixtatia.ris.enterprise.mymap.features.parking.LicensePlateEditViewModel
import com.ixtatia.ris.enterprise.mymap.features.parking.ParkingVisibilityEvaluator
import com.ixtatia.ris.enterprise.mymap.features.parking.filtering.ParkingFilterPreference
import com.ixtatia.ris.enterprise.mymap.navigation.MapScreenStateHandler
import com.ixtatia.ris.enterprise.mymap.ui.ShareAddressPopUp
import com.ixtatia.ris.enterprise.mymap.ui.VisibilityEvaluatorInitializer
import com.ixtatia.ris.enterprise.mymap.ui.charging2.ChargingReservationUnlockHelper
import com.ixtatia.ris.enterprise.mymap.ui.charging2.NetworkStatusHelper
import com.ixtatia.ris.enterprise.mymap.ui.leafpage.LeafPageViewModel
import com.ixtatia.ris.enterprise.mymap.utils.videoplayer.VideoPlayerViewModel
import com.ixtatia.ris.enterprise.shared.utils.AppPreferences
import com.ixtatia.ris.enterprise.shared.utils.SettingsPreferences
import com.ixtatia.ris.enterprise.shared.utils.UnitProvider
import com.ixtatia.ris.enterprise.shared.utils.time.LastUpdateTimeFormatter
import com.ixtatia.ris.enterprise.shared.utils.time.MyStarTimeFormatter
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.binds
import org.koin.dsl.module
import com.ixtatia.ris.enterprise.mymap.data.local.DevicePositionLiveData
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.fueling.FuelingMapManager
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.fueling.FuelingMarkerManager
import com.ixtatia.ris.enterprise.shared.utils.time.DurationFormatter
import com.ixtatia.ris.enterprise.shared.utils.time.MyStarDurationFormatter

/**
 * Some definitions use the captured context parameter and others call androidContext(), which
 * returns the context registered with the Koin application. The two can be different objects, and
 * androidContext() fails at resolution time if the application registered none.
 */
fun getSharedModule(context: Context, features: MyMapFeatureManager): Module = module {
    single { AppPreferences(context) }
    // Registers the already-built feature manager so other definitions can receive it through
    // get(). Every lookup returns this same object.
    single { features }
    // Bound only under LocationProvider, so a request for the concrete DefaultLocationProvider
    // type is not served by this definition.
    single<LocationProvider> { DefaultLocationProvider(context, get()) }
    single { SettingsPreferences(context) }
    single { FilterPreferences(context, get()) }
    single { ParkingFilterPreference(context, get()) }
    single<ChargingMapManager> { ChargingMarkerManager(get(), get()) }
    single<ParkingMapManager> { ParkingMarkerManager(androidContext(), get(), get()) }
    // One VehicleDataProvider instance is exposed under three types: VehicleStatusDelegate,
    // VehicleDataProvider and CarPositionManager. Injecting any of them yields the same object and
    // shares its state.
    single<VehicleStatusDelegate> { VehicleDataProvider(get(), get(), get(), get()) }
        .binds(arrayOf(VehicleDataProvider::class, CarPositionManager::class))
    single { MapScreenStateHandler() }
    single<StationAvailabilityHelper> { StationAvailabilityHelperImpl() }
    single<StationInParkingAreaIconHandler> { StationInParkingAreaIconHandlerImpl() }
    single<SpotAvailabilityHelper> { SpotAvailabilityHelperImpl() }
    single<ChargingZoomLevelCalculator> { ChargingZoomLevelCalculatorImpl() }
    single<LocationServiceActivationHandler> { GlobalLocationServiceActivationHandler() }
    // UnitProvider is passed in directly rather than looked up through Koin.
    single<LastUpdateTimeFormatter> { MyStarTimeFormatter(androidContext(), UnitProvider) }
    single { LicencePlateHelper(get()) }
    single { NetworkStatusHelper() }
    single { ChargingReservationUnlockHelper(androidContext()) }

    // As a factory, each request builds a new GlobalMBRecommendedIconHandler, so no icon-handler
    // state is shared between consumers.
    factory<MBRecommendedIconHandler> { GlobalMBRecommendedIconHandler() }
    factory {
        // A new FleetGeofenceService is built for each request, so separate consumers never share
        // one instance.
        FleetGeofenceService(
            androidContext(),
            get()
        )
    }
    // Each request builds a new pop-up bound to the application context.
    factory { ShareAddressPopUp(androidContext()) }
    // The fourth constructor parameter keeps its default value
    factory { ParkingVisibilityEvaluator(get(), get(), get(), parkingServiceIdsProvider = get()) }
    // Singleton, so every consumer receives the same initializer instance.
    single { VisibilityEvaluatorInitializer() }
    // viewModel definitions are tied to the requesting owner's ViewModelStore rather than to the
    // Koin singleton scope, so each owner keeps its own instance across configuration changes.
    viewModel { LeafPageViewModel() }
    viewModel { LicensePlateEditViewModel(get(), get(), get()) }
    viewModel { VideoPlayerViewModel() }
    // A single DevicePositionLiveData is shared, so all observers see the same position stream.
    single { DevicePositionLiveData(get(), androidContext()) }
    // Bound only under the FuelingMapManager interface, like the charging and parking marker
    // managers above.
    single<FuelingMapManager> { FuelingMarkerManager(get()) }
    single<DurationFormatter> { MyStarDurationFormatter() }
}

/**
 * Returns a new MyMapSharedModuleConfig on each call. A caller that needs one shared instance must
 * keep the result itself.
 */
fun getAdditionalSharedModuleConfig(): IModuleConfig = MyMapSharedModuleConfig()
