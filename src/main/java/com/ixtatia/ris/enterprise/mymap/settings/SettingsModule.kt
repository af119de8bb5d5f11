/*
 * Supplies the settings feature's leaf pages and its Koin dependency module. The three page
 * methods each build a fresh SettingsLeafPage with different constructor arguments, so callers
 * holding only the Settings interface get the plain page, the route-settings variant or the
 * oversized-navigation variant. The module getter binds this same object as Settings, registers
 * view mappers, one shared data helper and one shared navigator, and declares five view models.
 * Their dependencies are resolved from the Koin graph only when each view model is created, so
 * resolution fails at that moment if a requested type is not registered in the running graph.
 */
package com.ixtatia.ris.enterprise.mymap.settings

import com.ixtatia.mycar.core.contract.featureflags.ActiveFeatureFlagsManager
import com.ixtatia.ris.enterprise.mymap.data.remote.VehicleDataProvider
import com.ixtatia.ris.enterprise.mymap.data.remote.VehicleStatusDelegate
import com.ixtatia.ris.enterprise.mymap.features.FeatureModule
import com.ixtatia.ris.enterprise.mymap.features.FeatureVisibilityCheckerAbstraction
import com.ixtatia.ris.enterprise.mymap.features.geofencing.FleetGeofenceService
import com.ixtatia.ris.enterprise.mymap.features.oversizednavigation.OverSizedNavigationApi
import com.ixtatia.ris.enterprise.mymap.features.oversizednavigation.OvnSettingsDataHelper
import com.ixtatia.ris.enterprise.mymap.features.oversizednavigation.OvnSettingsDataHelperImpl
import com.ixtatia.ris.enterprise.mymap.features.oversizednavigation.OvnUserAcceptanceListener
import com.ixtatia.ris.enterprise.mymap.features.oversizednavigation.model.OverSizedNavigationSettings
import com.ixtatia.ris.enterprise.mymap.features.oversizednavigation.model.OvnParameterLimits
import com.ixtatia.ris.enterprise.mymap.features.settings.Settings
import com.ixtatia.ris.enterprise.mymap.navigation.MapNavigator
import com.ixtatia.ris.enterprise.mymap.settings.ui.SettingsLeafPage
import com.ixtatia.ris.enterprise.mymap.settings.ui.mapsettings.MapSettingsViewModel
import com.ixtatia.ris.enterprise.mymap.settings.ui.oversizednavigation.OvnInstructionViewModel
import com.ixtatia.ris.enterprise.mymap.settings.ui.oversizednavigation.OvnTrailerParametersViewMapper
import com.ixtatia.ris.enterprise.mymap.settings.ui.oversizednavigation.OvnTrailerParametersViewModel
import com.ixtatia.ris.enterprise.mymap.settings.ui.oversizednavigation.OvnVehicleParametersViewMapper
import com.ixtatia.ris.enterprise.mymap.settings.ui.oversizednavigation.OvnVehicleParametersViewModel
import com.ixtatia.ris.enterprise.mymap.settings.ui.rangeassist.RangeAssistSettingsViewMapper
import com.ixtatia.ris.enterprise.mymap.settings.ui.rangeassist.RangeAssistSettingsViewModel
import com.ixtatia.ris.enterprise.mymap.ui.leafpage.LeafPage
import com.ixtatia.ris.enterprise.shared.utils.SettingsPreferences
import com.ixtatia.ris.enterprise.shared.utils.VehicleCapabilitiesProvider
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Acts both as a FeatureModule that contributes Koin definitions and as the Settings entry point
 * that builds pages.
 */
class SettingsModule : FeatureModule(), Settings {

    /**
     * Every call creates a new page with the constructor defaults; nothing is cached between
     * calls.
     */
    override fun getSettingsLeafPage(): SettingsLeafPage {
        return SettingsLeafPage()
    }

    /**
     * Passes false as the first argument, where the route-settings page passes true; the nullable
     * settings and listener are handed through unchanged, and the declared return type is the
     * wider LeafPage.
     */
    override fun getOverSizedNavigationSettings(
        overSizedNavigationSettings: OverSizedNavigationSettings?,
        skipMapSettings: Boolean,
        userAcceptanceListener: OvnUserAcceptanceListener?
    ): LeafPage {
        return SettingsLeafPage(false, skipMapSettings, overSizedNavigationSettings, userAcceptanceListener)
    }

    /**
     * Sets only the first positional argument to true and leaves every other constructor parameter
     * at its default.
     */
    override fun getEqRouteSettingsLeafPage(): SettingsLeafPage {
        return SettingsLeafPage(true)
    }

    /**
     * Because this is a getter, each read builds a new Module object; with createdAtStart false,
     * the singles below are constructed lazily on their first request, not when the module loads.
     */
    override val dependencyInjectionModule: Module get() {
        return module(createdAtStart = false) {
            // Registers the existing instance rather than constructing one, so code injecting
            // Settings receives the very object that owns this module.
            single<Settings> { this@SettingsModule }
            // Factories create a new mapper on every injection; androidContext() throws if Koin
            // was started without an Android context.
            factory { RangeAssistSettingsViewMapper(androidContext()) }
            factory { OvnVehicleParametersViewMapper(androidContext()) }
            factory { OvnTrailerParametersViewMapper(androidContext()) }
            // A single helper instance is shared by the map, instruction, vehicle and trailer view
            // models, so any state it holds is visible across those screens.
            single<OvnSettingsDataHelper> {
                OvnSettingsDataHelperImpl()
            }
            // All five view models receive this one navigator instance.
            single { SettingsNavigator() }
            // The vehicle status delegate is registered under its own type and consumed as a data provider.
            viewModel {
                // The `as` cast throws ClassCastException while this view model is being created
                // if the registered delegate does not implement VehicleDataProvider.
                MapSettingsViewModel(
                    navigator = get<SettingsNavigator>(),
                    mapNavigator = get<MapNavigator>(),
                    featureVisibilityCheckerAbstraction = get<FeatureVisibilityCheckerAbstraction>(),
                    settingsPreferences = get<SettingsPreferences>(),
                    overSizedRepository = get<OverSizedNavigationApi>(),
                    ovnDataHelper = get<OvnSettingsDataHelper>(),
                    vehicleDataProvider = get<VehicleStatusDelegate>() as VehicleDataProvider,
                    fleetGeofenceService = get<FleetGeofenceService>()
                )
            }
            // Needs no oversized-navigation dependencies, only its mapper, the navigator,
            // preferences and the visibility checker.
            viewModel {
                RangeAssistSettingsViewModel(
                    viewMapper = get<RangeAssistSettingsViewMapper>(),
                    navigator = get<SettingsNavigator>(),
                    settingsPreferences = get<SettingsPreferences>(),
                    featureVisibilityChecker = get<FeatureVisibilityCheckerAbstraction>()
                )
            }
            // Receives ActiveFeatureFlagsManager instead of the visibility checker that the other
            // oversized-navigation view models take.
            viewModel {
                OvnInstructionViewModel(
                    activeFeatureFlagsManager = get<ActiveFeatureFlagsManager>(),
                    settingsPreferences = get<SettingsPreferences>(),
                    navigator = get<SettingsNavigator>(),
                    overSizedRepository = get<OverSizedNavigationApi>(),
                    ovnDataHelper = get<OvnSettingsDataHelper>(),
                    vehicleDataProvider = get<VehicleStatusDelegate>() as VehicleDataProvider
                )
            }
            // Takes the same dependency set as the trailer view model except for the mapper type,
            // including OvnParameterLimits resolved from the graph.
            viewModel {
                OvnVehicleParametersViewModel(
                    overSizedRepository = get<OverSizedNavigationApi>(),
                    ovnDataHelper = get<OvnSettingsDataHelper>(),
                    viewMapper = get<OvnVehicleParametersViewMapper>(),
                    navigator = get<SettingsNavigator>(),
                    settingsPreferences = get<SettingsPreferences>(),
                    vehicleDataProvider = get<VehicleStatusDelegate>() as VehicleDataProvider,
                    featureChecker = get<FeatureVisibilityCheckerAbstraction>(),
                    vehicleCapabilitiesProvider = get<VehicleCapabilitiesProvider>(),
                    ovnParams = get<OvnParameterLimits>()
                )
            }
            // Mirrors the vehicle parameters definition, differing only in using the trailer view
            // mapper.
            viewModel {
                OvnTrailerParametersViewModel(
                    overSizedRepository = get<OverSizedNavigationApi>(),
                    ovnDataHelper = get<OvnSettingsDataHelper>(),
                    viewMapper = get<OvnTrailerParametersViewMapper>(),
                    navigator = get<SettingsNavigator>(),
                    settingsPreferences = get<SettingsPreferences>(),
                    vehicleDataProvider = get<VehicleStatusDelegate>() as VehicleDataProvider,
                    featureChecker = get<FeatureVisibilityCheckerAbstraction>(),
                    vehicleCapabilitiesProvider = get<VehicleCapabilitiesProvider>(),
                    ovnParams = get<OvnParameterLimits>()
                )
            }
        }
    }
}
