/*
 * Supplies the route-planning, route-search and first-mile walking screens to callers through the
 * RouteFeature interface. It decides whether last-mile navigation is active by asking a
 * Koin-injected visibility checker about both a feature ID and a service ID, and it hands
 * last-mile Bluetooth events to the notification passed in. It also builds a Koin module:
 * singletons for the routing-adapter client, the over-sized navigation API and the special route
 * requester, plus factories for three view models that pull those and other shared dependencies
 * from the same container. Koin must already be started with every referenced definition and an
 * Android context before the checker is first read or any view model is resolved.
 */
package com.ixtatia.ris.enterprise.mymap

import android.app.Application
import android.content.Context
import androidx.fragment.app.Fragment
import com.ixtatia.mycar.mapproviderapi.abstraction.GeoCoordinate
import com.ixtatia.mycar.mapproviderapi.abstraction.MapManager
import com.ixtatia.mycar.mapproviderapi.abstraction.PoiDetail
import com.ixtatia.mycar.mapproviderapi.search.SearchApi
import com.ixtatia.mycar.mapproviderapi.search.SearchAutoSuggestApi
import com.ixtatia.ris.enterprise.mymap.data.local.LocationProvider
import com.ixtatia.ris.enterprise.mymap.data.remote.AddressRepository
import com.ixtatia.ris.enterprise.mymap.data.remote.RouteRepository
import com.ixtatia.ris.enterprise.mymap.data.remote.VehicleDataProvider
import com.ixtatia.ris.enterprise.mymap.data.remote.VehicleStatusDelegate
import com.ixtatia.ris.enterprise.mymap.eqroute.SpecialRouteRequester
import com.ixtatia.ris.enterprise.mymap.eqroute.feature.routingadapter.OverSizedNavigationRepository
import com.ixtatia.ris.enterprise.mymap.eqroute.feature.routingadapter.networking.retrofit.RoutingAdapterClient
import com.ixtatia.ris.enterprise.mymap.features.FeatureIDs
import com.ixtatia.ris.enterprise.mymap.features.FeatureModule
import com.ixtatia.ris.enterprise.mymap.features.FeatureVisibilityCheckerAbstraction
import com.ixtatia.ris.enterprise.mymap.features.oversizednavigation.OverSizedNavigationApi
import com.ixtatia.ris.enterprise.mymap.features.oversizednavigation.OvnSettingsDataHelper
import com.ixtatia.ris.enterprise.mymap.features.ServiceIDs
import com.ixtatia.ris.enterprise.mymap.features.route.RouteFeature
import com.ixtatia.ris.enterprise.mymap.features.search.SearchHistoryRepository
import com.ixtatia.ris.enterprise.mymap.features.search.model.ChargingApi
import com.ixtatia.ris.enterprise.mymap.features.sendtocar.SendToCarRepository
import com.ixtatia.ris.enterprise.mymap.helper.MapDataHelper
import com.ixtatia.ris.enterprise.mymap.navigation.MapNavigator
import com.ixtatia.ris.enterprise.mymap.navigation.MapScreenStateHandler
import com.ixtatia.ris.enterprise.mymap.navigation.ParkingNavigator
import com.ixtatia.ris.enterprise.mymap.ui.ShareAddressPopUp
import com.ixtatia.ris.enterprise.mymap.ui.VisibilityEvaluatorInitializer
import com.ixtatia.ris.enterprise.mymap.ui.route.RouteFragment
import com.ixtatia.ris.enterprise.mymap.ui.route.RouteViewModel
import com.ixtatia.ris.enterprise.mymap.ui.routesearch.RouteSearchFragment
import com.ixtatia.ris.enterprise.mymap.ui.routesearch.RouteSearchViewModel
import com.ixtatia.ris.enterprise.mymap.ui.walkingnavi.LastMileNotification
import com.ixtatia.ris.enterprise.mymap.ui.walkingnavi.WalkingNavigationFragment
import com.ixtatia.ris.enterprise.mymap.ui.walkingnavi.WalkingNavigationViewMapper
import com.ixtatia.ris.enterprise.mymap.ui.walkingnavi.WalkingNavigationViewModel
import com.ixtatia.ris.enterprise.mymap.utils.BuildRegionTypeHelper
import com.ixtatia.ris.enterprise.shared.utils.DrawableBitmapHelper
import com.ixtatia.ris.enterprise.shared.utils.LocaleHelper
import com.ixtatia.ris.enterprise.shared.utils.SettingsPreferences
import com.ixtatia.ris.enterprise.shared.utils.VehicleCapabilitiesProvider
import com.ixtatia.ris.enterprise.shared.utils.time.DurationFormatter
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.module.Module
import org.koin.dsl.module

class RouteModule : FeatureModule(), RouteFeature, KoinComponent {
    /**
     * Resolved lazily by Koin on first access, which here is the first isLastMileActive call, so
     * that call fails if no FeatureVisibilityCheckerAbstraction definition is loaded by then.
     */
    private val featureVisibilityChecker: FeatureVisibilityCheckerAbstraction by inject()

    /**
     * The destination is passed through unchanged, and null is allowed, so a route screen can open
     * with no preset target.
     */
    override fun getRouteFragment(destination: PoiDetail?): Fragment {
        return RouteFragment.newInstance(destination)
    }

    /**
     * The index is forwarded as is, with no range check here.
     */
    override fun getRouteSearchFragment(index: Int): Fragment {
        return RouteSearchFragment.newInstance(index)
    }

    /**
     * Each call builds a new fragment, and only the navigation type is set, by name.
     */
    override fun getFirstMileNavigationFragment(): Fragment {
        // The first two parameters keep their defaults
        return WalkingNavigationFragment.newInstance(type = WalkingNavigationViewModel.WalkingNaviType.FIRST_MILE)
    }

    /**
     * Both checks must pass, and because && short-circuits, the service check only runs when the
     * feature flag is visible.
     */
    override fun isLastMileActive(context: Context): Boolean =
        featureVisibilityChecker.isFeatureVisible(FeatureIDs.LD_LAST_MILE_NAVIGATION) &&
            featureVisibilityChecker.isFeatureWithServiceVisible(ServiceIDs.SERVICE_ID_LAST_MILE_NAVIGATION)

    override fun handleLastMileBluetoothEvent(
        from: GeoCoordinate,
        to: GeoCoordinate,
        notification: LastMileNotification,
        context: Context
    ) {
        // The notification receives the context first, then the start and end coordinates in that
        // order.
        notification.show(context, from, to)
    }

    /**
     * As a getter, this builds a new Module object on every access; the definition lambdas inside
     * run only when Koin resolves their type.
     */
    override val dependencyInjectionModule: Module get() {
        return module {
            // single gives one shared client per Koin container, which the over-sized navigation
            // definition below reuses.
            single<RoutingAdapterClient> { RoutingAdapterClient() }
            // Registered under the interface type, so callers asking for OverSizedNavigationApi
            // receive this repository. The constructor order is client, map helper, then locale
            // helper, which differs from the order they are fetched in.
            single<OverSizedNavigationApi> {
                val getRoutingAdapterApi : RoutingAdapterClient = get()
                val localeProvider: LocaleHelper = get()
                val mapDataHelper = get<MapDataHelper>()
                OverSizedNavigationRepository(getRoutingAdapterApi,mapDataHelper, localeProvider)
            }
            // androidContext() throws unless Koin was started with an Android context, so
            // resolving this singleton depends on that setup.
            single<SpecialRouteRequester> {
                val visibilityCheckerAbstraction: FeatureVisibilityCheckerAbstraction = get()
                val vehicleCapabilities: VehicleCapabilitiesProvider = get()
                val context: Context = androidContext()
                val buildRegionTypeHelper = get<BuildRegionTypeHelper>()
                SpecialRouteRequester(
                    visibilityCheckerAbstraction,
                    buildRegionTypeHelper,
                    context,
                    vehicleCapabilities
                )
            }

            // factory returns a new RouteViewModel on every resolution, while the single
            // definitions it pulls in, such as the over-sized navigation API and the special route
            // requester, stay shared across all of them.
            factory {
                val application = androidApplication()
                val api: SendToCarRepository = get()
                val mapNavigator: MapNavigator = get()
                val parkingNavigator: ParkingNavigator = get()
                val mapManager: MapManager = get()
                val addressRepository: AddressRepository = get()
                val locationProvider: LocationProvider = get()
                val searchHistoryRepository: SearchHistoryRepository = get()
                val settingsPreferences: SettingsPreferences = get()
                val featureVisibilityChecker: FeatureVisibilityCheckerAbstraction = get()
                val chargingApi : ChargingApi = get()
                val overSizedNavigationApi: OverSizedNavigationApi = get()
                val ovnSettingsDataHelper : OvnSettingsDataHelper = get()
                // The provider is found by resolving VehicleStatusDelegate and casting it, so
                // resolution fails with a ClassCastException unless the registered delegate also
                // implements VehicleDataProvider.
                val vehicleDataProvider: VehicleDataProvider = get<VehicleStatusDelegate>() as VehicleDataProvider
                val vehicleCapabilitiesProvider: VehicleCapabilitiesProvider = get()
                val specialRouteRequester = get<SpecialRouteRequester>()
                val routeRepository: RouteRepository = get()
                val durationFormatter: DurationFormatter = get()
                val drawableBitmapHelper: DrawableBitmapHelper = get()
                val shareAddressPopUp: ShareAddressPopUp = get()
                val visibilityEvaluatorInitializer: VisibilityEvaluatorInitializer = get()
                // Only the first argument is named and the rest are positional, so their order
                // must follow the constructor exactly. For example, durationFormatter is fetched
                // before drawableBitmapHelper but passed after it.
                RouteViewModel(
                    application = application,
                    api,
                    shareAddressPopUp,
                    visibilityEvaluatorInitializer,
                    mapNavigator,
                    mapManager,
                    parkingNavigator,
                    addressRepository,
                    locationProvider,
                    searchHistoryRepository,
                    settingsPreferences,
                    featureVisibilityChecker,
                    chargingApi,
                    overSizedNavigationApi,
                    ovnSettingsDataHelper,
                    vehicleDataProvider,
                    vehicleCapabilitiesProvider,
                    specialRouteRequester,
                    routeRepository,
                    drawableBitmapHelper,
                    durationFormatter
                )
            }
            // Each resolution yields a fresh WalkingNavigationViewModel that is built from the
            // same shared repositories and navigators.
            factory {
                val sendToCarRepository: SendToCarRepository = get()
                val application: Application = androidApplication()
                // Despite its name, this value is the MapNavigator, and it is passed third, right
                // after the application.
                val api: MapNavigator = get()
                val parkingNavigator: ParkingNavigator = get()
                val mapManager: MapManager = get()
                val addressRepository: AddressRepository = get()
                val routeRepository: RouteRepository = get()
                val locationProvider = get<LocationProvider>()
                // The same cast rule as in the route factory applies: the VehicleStatusDelegate
                // instance must also be a VehicleDataProvider.
                val vehicleDataProvider = get<VehicleStatusDelegate>() as VehicleDataProvider
                val mapScreenStateHandler = get<MapScreenStateHandler>()
                val walkingNavigationViewMapper = get<WalkingNavigationViewMapper>()
                // This resolves the same FeatureVisibilityCheckerAbstraction definition that the
                // class-level injected field uses.
                val visibilityEvaluator = get<FeatureVisibilityCheckerAbstraction>()
                val shareAddressPopUp: ShareAddressPopUp = get()
                val visibilityEvaluatorInitializer: VisibilityEvaluatorInitializer =
                    get()
                // All arguments are positional, so sendToCarRepository has to come before the
                // application, unlike in the route view model.
                WalkingNavigationViewModel(
                    sendToCarRepository,
                    application,
                    api,
                    parkingNavigator,
                    mapManager,
                    shareAddressPopUp,
                    addressRepository,
                    routeRepository,
                    locationProvider,
                    vehicleDataProvider,
                    mapScreenStateHandler,
                    walkingNavigationViewMapper,
                    visibilityEvaluator,
                    visibilityEvaluatorInitializer
                )
            }

            // The search view model needs only search, address, history, location and vehicle
            // data, and none of the route singletons defined above.
            factory {
                val application = androidApplication()
                val addressRepository: AddressRepository = get()
                val searchApi: SearchApi = get()
                val searchHistoryRepository: SearchHistoryRepository = get()
                val autoSuggestApi: SearchAutoSuggestApi = get()
                val locationProvider: LocationProvider = get()
                // If the cast fails here, only search screen creation breaks, because the lambda
                // runs at resolution time and not when the module is built.
                val vehicleDataProvider = get<VehicleStatusDelegate>() as VehicleDataProvider
                RouteSearchViewModel(
                    application,
                    addressRepository,
                    searchApi,
                    searchHistoryRepository,
                    autoSuggestApi,
                    locationProvider,
                    vehicleDataProvider
                )
            }
        }
    }
}
