/*
 * Wires the geofencing feature into the app: it hands out a fresh fragment for each geofencing
 * screen and builds the Koin module that those screens' view models are resolved from. Helpers and
 * the repository are singletons, so every view model shares one GeofencingHelper and one
 * GeofencingApi. The view mapper is a factory, so each view model gets its own. MapManager,
 * MapNavigator, VehicleStatusDelegate, FleetGeofenceService, ScreenViewAnalytics, FormatTimeUtils,
 * CalculateTimeUtils and ActiveFeatureFlagsManager must be registered by other modules, or Koin
 * fails when a definition that needs them is first resolved.
 */
package com.ixtatia.ris.enterprise.mymap.geofencing

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import com.ixtatia.mycar.core.contract.featureflags.ActiveFeatureFlagsManager
import com.ixtatia.mycar.mapproviderapi.abstraction.MapManager
import com.ixtatia.mycar.screen.shared.tracking.ScreenViewAnalytics
import com.ixtatia.ris.enterprise.mymap.data.remote.VehicleDataProvider
import com.ixtatia.ris.enterprise.mymap.data.remote.VehicleStatusDelegate
import com.ixtatia.ris.enterprise.mymap.features.FeatureModule
import com.ixtatia.ris.enterprise.mymap.features.geofencing.FleetGeofenceService
import com.ixtatia.ris.enterprise.mymap.features.geofencing.GeofencingApi
import com.ixtatia.ris.enterprise.mymap.features.geofencing.GeofencingFeature
import com.ixtatia.ris.enterprise.mymap.geofencing.networking.GeofencingRepository
import com.ixtatia.ris.enterprise.mymap.geofencing.ui.geofencing.GeofencingFragment
import com.ixtatia.ris.enterprise.mymap.geofencing.ui.geofencing.GeofencingViewModel
import com.ixtatia.ris.enterprise.mymap.geofencing.ui.geofencingdetails.GeofencingDetailFragment
import com.ixtatia.ris.enterprise.mymap.geofencing.ui.geofencingdetails.GeofencingDetailViewModel
import com.ixtatia.ris.enterprise.mymap.geofencing.ui.newareabehaviour.NewAreaBehaviourFragment
import com.ixtatia.ris.enterprise.mymap.geofencing.ui.newareabehaviour.NewAreaBehaviourViewModel
import com.ixtatia.ris.enterprise.mymap.geofencing.ui.newarealocation.NewAreaLocationFragment
import com.ixtatia.ris.enterprise.mymap.geofencing.ui.newarealocation.NewAreaLocationViewModel
import com.ixtatia.ris.enterprise.mymap.ui.violationdetails.ViolationDetailsFragment
import com.ixtatia.ris.enterprise.mymap.geofencing.ui.violationdetails.ViolationDetailsViewModel
import com.ixtatia.ris.enterprise.mymap.geofencing.ui.violations.ViolationsListFragment
import com.ixtatia.ris.enterprise.mymap.geofencing.ui.violations.ViolationsListViewModel
import com.ixtatia.ris.enterprise.mymap.geofencing.utils.GeofencingHelper
import com.ixtatia.ris.enterprise.mymap.geofencing.utils.GeofencingInfoHelper
import com.ixtatia.ris.enterprise.mymap.geofencing.utils.GeofencingViewMapper
import com.ixtatia.ris.enterprise.mymap.geofencing.utils.GeofencingViolationsTimeHelper
import com.ixtatia.ris.enterprise.mymap.helper.MapDataHelper
import com.ixtatia.ris.enterprise.mymap.navigation.MapNavigator
import com.ixtatia.ris.enterprise.shared.utils.CalculateTimeUtils
import com.ixtatia.ris.enterprise.shared.utils.FormatTimeUtils
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

class GeofencingModule : FeatureModule(), GeofencingFeature {
    /**
     * Each getter builds a new fragment on every call; nothing is cached, so two calls give two
     * independent screens.
     */
    override fun getGeofencingFragment(): Fragment = GeofencingFragment()

    override fun getNewAreaLocationFragment(): Fragment = NewAreaLocationFragment()

    override fun getNewAreaBehaviourFragment(): Fragment = NewAreaBehaviourFragment()

    /**
     * The return type is the concrete fragment class, so callers holding this class get a
     * ViolationsListFragment without casting.
     */
    override fun getViolationsListFragment(): ViolationsListFragment = ViolationsListFragment()

    override fun getViolationDetailsFragment(): ViolationDetailsFragment =
            ViolationDetailsFragment()

    override fun getGeofencingDetailFragment(): GeofencingDetailFragment =
            GeofencingDetailFragment()

    /**
     * This is a getter, so each read builds a new Module object with new definitions instead of
     * returning one shared instance.
     */
    override val dependencyInjectionModule: Module get() {
        return module {
            // The Handler is bound to the main looper, so work posted through it runs on the UI
            // thread. androidContext() only resolves if Koin was started with an Android context.
            single {
                GeofencingHelper(
                        context = androidContext(), mapManager = get<MapManager>(), handler = Handler(Looper.getMainLooper())
                )
            }
            // MapDataHelper feeds GeofencingInfoHelper, which feeds GeofencingRepository. Because
            // all three are singletons, the whole chain is built once and shared.
            single { MapDataHelper() }
            single { GeofencingInfoHelper(get<MapDataHelper>()) }
            // The repository is registered under the GeofencingApi type, so get<GeofencingApi>()
            // returns it. Asking for GeofencingRepository directly would not match this
            // definition.
            single<GeofencingApi> { GeofencingRepository(get<GeofencingInfoHelper>()) }
            // As a factory, this yields a new mapper on every injection. The
            // GeofencingViolationsTimeHelper is built inline here and is not registered, so other
            // definitions cannot inject it.
            factory {
                GeofencingViewMapper(
                        androidContext(),
                        get<FormatTimeUtils>(),
                        GeofencingViolationsTimeHelper(get<CalculateTimeUtils>(), get<ActiveFeatureFlagsManager>())
                )
            }

            // Each viewModel definition casts the instance registered for VehicleStatusDelegate to
            // VehicleDataProvider. That instance must also implement VehicleDataProvider, or
            // creating the view model throws ClassCastException.
            viewModel {
                GeofencingViewModel(
                        geofencingMapper = get<GeofencingViewMapper>(),
                        navigator = get<MapNavigator>(),
                        geofencingHelper = get<GeofencingHelper>(),
                        geofencingApi = get<GeofencingApi>(),
                        vehicleDataProvider = get<VehicleStatusDelegate>() as VehicleDataProvider,
                        fleetGeofenceService = get<FleetGeofenceService>(),
                        screenViewTracker = get<ScreenViewAnalytics>()
                )
            }
            // Takes only the five shared dependencies, without FleetGeofenceService or
            // ScreenViewAnalytics.
            viewModel {
                NewAreaLocationViewModel(
                        geofencingMapper = get<GeofencingViewMapper>(),
                        navigator = get<MapNavigator>(),
                        geofencingHelper = get<GeofencingHelper>(),
                        geofencingApi = get<GeofencingApi>(),
                        vehicleDataProvider = get<VehicleStatusDelegate>() as VehicleDataProvider,
                )
            }
            // Takes the same five dependencies as NewAreaLocationViewModel.
            viewModel {
                NewAreaBehaviourViewModel(
                        geofencingMapper = get<GeofencingViewMapper>(),
                        navigator = get<MapNavigator>(),
                        geofencingHelper = get<GeofencingHelper>(),
                        geofencingApi = get<GeofencingApi>(),
                        vehicleDataProvider = get<VehicleStatusDelegate>() as VehicleDataProvider
                )
            }
            // Besides the shared five, this also receives FleetGeofenceService, like
            // GeofencingViewModel, but no screen-view tracker.
            viewModel {
                GeofencingDetailViewModel(
                        geofencingMapper = get<GeofencingViewMapper>(),
                        navigator = get<MapNavigator>(),
                        geofencingHelper = get<GeofencingHelper>(),
                        geofencingApi = get<GeofencingApi>(),
                        vehicleDataProvider = get<VehicleStatusDelegate>() as VehicleDataProvider,
                        fleetGeofenceService = get<FleetGeofenceService>()
                )
            }
            // Besides the shared five, this also receives ScreenViewAnalytics, like
            // GeofencingViewModel, but no FleetGeofenceService.
            viewModel {
                ViolationsListViewModel(
                        geofencingMapper = get<GeofencingViewMapper>(),
                        navigator = get<MapNavigator>(),
                        geofencingHelper = get<GeofencingHelper>(),
                        geofencingApi = get<GeofencingApi>(),
                        vehicleDataProvider = get<VehicleStatusDelegate>() as VehicleDataProvider,
                        screenViewTracker = get<ScreenViewAnalytics>()
                )
            }
            // Takes only the shared five dependencies, matching the two new-area view models.
            viewModel {
                ViolationDetailsViewModel(
                        geofencingMapper = get<GeofencingViewMapper>(),
                        navigator = get<MapNavigator>(),
                        geofencingHelper = get<GeofencingHelper>(),
                        geofencingApi = get<GeofencingApi>(),
                        vehicleDataProvider = get<VehicleStatusDelegate>() as VehicleDataProvider,
                )
            }
        }
    }
}
