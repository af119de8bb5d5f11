/*
 * Builds the map settings list from feature visibility checks and routes each row click to the
 * settings or map navigator. At construction it clears the helper's oversized settings and fills
 * items with the rows whose features are visible. It also posts visibility and a title for the
 * areas and charging station rows, and observes the save-click signal until onCleared. The
 * oversized navigation row is added later, either from settings the fragment passes in or from an
 * API call on the injected dispatcher; ovnItemAdded records that the row exists. A save click
 * closes the screen only when the oversized feature and its stored toggle are both on.
 */
package com.ixtatia.ris.enterprise.mymap.settings.ui.mapsettings

import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.ixtatia.mbuikit.components.recyclerview.MBBaseRecyclerItem
import com.ixtatia.ris.enterprise.core.R
import com.ixtatia.ris.enterprise.mymap.data.remote.VehicleDataProvider
import com.ixtatia.ris.enterprise.mymap.features.FeatureVisibilityCheckerAbstraction
import com.ixtatia.ris.enterprise.mymap.features.isRangeAssistSettingsVisible
import com.ixtatia.ris.enterprise.mymap.features.geofencing.FleetGeofenceService
import com.ixtatia.ris.enterprise.mymap.features.geofencing.isAreasVisible
import com.ixtatia.ris.enterprise.mymap.features.mychargingstations.isMyChargingStationsVisible
import com.ixtatia.ris.enterprise.mymap.features.parking.isFeatureParkingAvailable
import com.ixtatia.ris.enterprise.mymap.features.oversizednavigation.OverSizedNavigationApi
import com.ixtatia.ris.enterprise.mymap.features.oversizednavigation.OvnSettingsDataHelper
import com.ixtatia.ris.enterprise.mymap.features.oversizednavigation.model.Model
import com.ixtatia.ris.enterprise.mymap.features.oversizednavigation.model.OverSizedNavigationSettings
import com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.utils.isFuelingServiceAvailable
import com.ixtatia.ris.enterprise.mymap.navigation.MapNavigator
import com.ixtatia.ris.enterprise.mymap.settings.SettingsNavigator
import com.ixtatia.ris.enterprise.mymap.settings.ui.TitledListViewModel
import com.ixtatia.ris.enterprise.mymap.settings.ui.models.SettingsCategory
import com.ixtatia.ris.enterprise.mymap.settings.ui.models.SettingsSwitch
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import com.ixtatia.ris.enterprise.shared.tracking.map.TrackNavigationEvents
import com.ixtatia.ris.enterprise.shared.tracking.map.TrackSettingsEvents
import com.ixtatia.ris.enterprise.shared.utils.SettingsBooleanKey
import com.ixtatia.ris.enterprise.shared.utils.SettingsPreferences
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class MapSettingsViewModel(
    private val navigator: SettingsNavigator,
    private val mapNavigator: MapNavigator,
    private val featureVisibilityCheckerAbstraction: FeatureVisibilityCheckerAbstraction,
    private val settingsPreferences: SettingsPreferences,
    private val overSizedRepository: OverSizedNavigationApi,
    private val ovnDataHelper: OvnSettingsDataHelper,
    private val vehicleDataProvider: VehicleDataProvider,
    private val fleetGeofenceService: FleetGeofenceService,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : TitledListViewModel(R.string.mystar_map_settings_title) {

    /**
     * Set only in addOverSizedNavigationSetting and never reset; the fragment reads it directly,
     * while the fetch coroutine reads it inside a synchronized block.
     */
    var ovnItemAdded = false

    /**
     * Held in a field so onCleared can remove this same instance; observeForever has no lifecycle
     * to detach it, so without removal settingsPreferences would keep this view model referenced.
     */
    private val saveClickedObserver = Observer<Boolean?> { dismissMapSettings(it) }

    init {
        // Clears whatever settings the helper holds before this screen either sets or fetches its
        // own.
        ovnDataHelper.setOvnSettingsData(null)
        items.addAllAndDispatch(getActivatedFeaturesList())
        settingsPreferences.onSaveClicked.observeForever(saveClickedObserver)
    }

    override fun onCleared() {
        settingsPreferences.onSaveClicked.removeObserver(saveClickedObserver)
        super.onCleared()
    }

    /**
     * The order of the checks is the row order: satellite switch, range assist, parking, fuel and
     * pay, favorites. The oversized row is appended later, so it lands after these.
     */
    fun getActivatedFeaturesList(): List<MBBaseRecyclerItem> {
        val featureList = mutableListOf<MBBaseRecyclerItem>()

        if (featureVisibilityCheckerAbstraction.isFeatureVisible("ris-mymap-satellite-view")) {
            // The switch is bound to KEY_SWITCH_SATELLITE_VIEW in settingsPreferences; this lambda
            // only tracks the new checked state.
            featureList += SettingsSwitch(
                R.string.mystar_mapsettings_satellite_view_label, SettingsBooleanKey.KEY_SWITCH_SATELLITE_VIEW,
                settingsPreferences = settingsPreferences
            ) { isChecked ->
                // Track satellite view status
                TrackSettingsEvents.SatelliteViewClick(isChecked).trackEvent()
            }
        }

        if (featureVisibilityCheckerAbstraction.isRangeAssistSettingsVisible()) {
            featureList += SettingsCategory(R.string.mystar_map_eq_route_settings_list_title) {
                // Tracking for range assist settings click
                TrackNavigationEvents.NavigationWithElectricIntelligenceClick.trackEvent()
                navigator.showRangeAssistSettingsFragment()
            }
        }

        if (isParkingSettingsEnabled()) {
            featureList += SettingsCategory(
                R.string.mystar_map_search_categories_parking_settings_title
            ) {
                TrackNavigationEvents.ParkingSettingsClick.trackEvent()
                onParkingSettingsClicked()
            }
        }

        if (isFuelAndPaySettingsEnabled()) {
            featureList += SettingsCategory(
                R.string.mystar_fuel_and_pay_onboarding_page_title
            ) {
                onFuelAndPaySettingsClicked()
            }
        }

        checkIfFavoriteStationsEnabled(featureList)

        // Areas and charging stations are not list items; their rows follow these LiveData values,
        // and their clicks arrive through the overrides below.
        isMyAreasRowVisible.postValue(isAreasVisible(featureVisibilityCheckerAbstraction))
        myAreasTitle.postValue(fleetGeofenceService.getMapSettingsTitle())

        isMyChargingStationsRowVisible.postValue(
            featureVisibilityCheckerAbstraction.isMyChargingStationsVisible()
        )

        return featureList
    }

    private fun checkIfFavoriteStationsEnabled(featureList: MutableList<MBBaseRecyclerItem>) {
        if (isFavoriteStationsEnabled()) {
            featureList += SettingsCategory(R.string.mystar_map_fuel_and_pay_filter_favorites) {
                onFavoritesClicked()
            }
        }
    }

    private fun isServiceActivated(serviceNo: Int): Boolean =
        featureVisibilityCheckerAbstraction.isFeatureWithServiceVisible(serviceNo)

    fun showBackButton() = navigator.setBackButtonVisibility(true)

    fun hideSaveAndCancelButton() {
        navigator.setSaveAndCancelTextVisibility(false)
    }

    /**
     * With settings given, stores them, adds the list item and shows OverSizedNavigationFragment.
     *
     * For every other case refresh data from API
     */
    fun updateOverSizedNavigationData(overSizedNavigationSettings: OverSizedNavigationSettings? = null) {
        // Adds the row without checking ovnItemAdded, so it must run at most once per view model;
        // the fragment checks the flag first. With null, the fetch path runs and adds the row only
        // if none exists yet.
        overSizedNavigationSettings?.let {
            ovnDataHelper.setOvnSettingsData(overSizedNavigationSettings)
            addOverSizedNavigationSetting(getOverSizedNavigationLabel(it.vehicle.model))
            // The settings passed on are read back from the helper rather than taken from the
            // argument, so the screen gets whatever the helper holds after storing them.
            navigator.showOverSizedNavigationFragment(
                ovnDataHelper.hasUserAcceptedDisclaimer(),
                ovnDataHelper.getOvnSettingsData()
            )
        } ?: run { refreshOverSizedNavigationData() }
    }

    /**
     * Fetches the latest over sized navigation details when the feature is enabled.
     */
    fun refreshOverSizedNavigationData() {
        // With the feature off nothing is fetched, the loader stays hidden and no oversized row
        // appears.
        if (isOverSizedNavigationEnabled()) {
            fetchOverSizedNavigationDetails()
        }
    }

    private fun isParkingSettingsEnabled() =
        featureVisibilityCheckerAbstraction.isFeatureParkingAvailable

    /**
     * Requires both the named feature flag and service 852 to be visible; if either is missing,
     * the row is hidden and dismissMapSettings never closes the screen.
     */
    private fun isOverSizedNavigationEnabled() =
        featureVisibilityCheckerAbstraction
            .isFeatureVisible("ris-mystar-oversized-navigation-route") && (
            featureVisibilityCheckerAbstraction.isFeatureWithServiceVisible(
                852
            )
            )

    private fun isFuelAndPaySettingsEnabled() =
        isFuelingServiceAvailable(featureVisibilityCheckerAbstraction)

    private fun isFavoriteStationsEnabled() =
        com.ixtatia.ris.enterprise.mymap.features.categorysearch
            .isFavoriteStationsEnabled(featureVisibilityCheckerAbstraction)

    /**
     * Model.OVERSIZED gets the trailer-and-oversized label; every other model value gets the
     * trailer-only label.
     */
    private fun getOverSizedNavigationLabel(ovnModel: Model): Int {
        return if (ovnModel == Model.OVERSIZED) {
            R.string.mystar_leafpage_vehicle_settings_oversize_navigation_trailer_and_oversized_label
        } else {
            R.string.mystar_leafpage_vehicle_settings_oversize_navigation_trailer_label
        }
    }

    private fun fetchOverSizedNavigationDetails() {
        // Runs on the injected dispatcher, IO by default, which is why LiveData is updated with
        // postValue. The job belongs to viewModelScope and is cancelled when the view model is
        // cleared.
        viewModelScope.launch(dispatcher) {
            isOvnLoaderVisible.postValue(true)
            // Uses the value of finOrVin at call time; the call does not wait for it to change.
            when (
                val result = overSizedRepository.getOverSizedSettings(
                    vehicleDataProvider.finOrVin.value
                )
            ) {
                is MBResult.Success -> {
                    MyStarLogger.d("Over Sized Navigation API response $result")
                    // Stores the full response and the trailer dimensions before the row is added,
                    // so a click on the new row already opens with this data.
                    ovnDataHelper.setOvnSettingsData(result.data)
                    ovnDataHelper.setTrailersLocalDimensions(result.data.trailers)
                    // The lock makes the check and the add one step for fetches on this view
                    // model, so two refreshes finishing together cannot both add a row.
                    synchronized(this@MapSettingsViewModel) {
                        if (ovnItemAdded.not()) {
                            addOverSizedNavigationSetting(getOverSizedNavigationLabel(result.data.vehicle.model))
                        }
                    }
                    isOvnLoaderVisible.postValue(false)
                }
                is MBResult.Error -> {
                    // On error the loader is hidden and no row is added; the list stays without
                    // the oversized entry until a later refresh succeeds.
                    isOvnLoaderVisible.postValue(false)
                    MyStarLogger.e("Over Sized Navigation Settings Api failed")
                }
            }
        }
    }

    private fun addOverSizedNavigationSetting(overSizedLabel: Int) {
        // The flag is set before the item is dispatched, so a check that runs afterwards sees the
        // row as present.
        ovnItemAdded = true
        items.addAndDispatch(
            SettingsCategory(overSizedLabel) {
                TrackNavigationEvents.TrailerPropertiesClick.trackEvent()
                navigator.showOverSizedNavigationFragment(
                    ovnDataHelper.hasUserAcceptedDisclaimer(),
                    ovnDataHelper.getOvnSettingsData()
                )
            }
        )
    }

    private fun isOvnToggleOn(): Boolean =
        settingsPreferences.loadBool(
            SettingsBooleanKey.OVER_SIZED_NAVIGATION_ROUTE_PREFERENCE
        )

    private fun isOverSizedNavigationAllowed() =
        isOverSizedNavigationEnabled() && isOvnToggleOn()

    /**
     * Receives every save-click value; null or false does nothing. For example, true with the
     * feature on but the toggle off leaves the screen open and the save state is not reset.
     */
    fun dismissMapSettings(isSaveClicked: Boolean?) {
        if (isSaveClicked == true && isOverSizedNavigationAllowed()) {
            navigator.onClickBack()
            settingsPreferences.resetSaveSettings()
        }
    }

    override fun onAreasRowClicked() {
        TrackNavigationEvents.MyAreasClick.trackEvent()
        // Pops the settings screen before opening the target page; parking and favorites do the
        // same, while onFuelAndPaySettingsClicked does not call onClickBack.
        navigator.onClickBack()
        mapNavigator.showGeofencingFragment(true)
    }

    override fun onMyChargingStationsRowClicked() {
        TrackNavigationEvents.MyChargingStationsClick.trackEvent()
        navigator.onClickBack()
        mapNavigator.showMyChargingStationsFragment()
    }

    fun onParkingSettingsClicked() {
        navigator.onClickBack()
        mapNavigator.showParkingOnboardingEntryLeafPage()
    }

    fun onFuelAndPaySettingsClicked() {
        mapNavigator.showFuelAndPaySettingsLeafPage()
    }

    fun onFavoritesClicked() {
        navigator.onClickBack()
        mapNavigator.openFavoriteStationsLeafPage()
    }
}
