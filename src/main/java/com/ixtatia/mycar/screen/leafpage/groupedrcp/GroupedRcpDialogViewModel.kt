/*
 * Backs GroupedRcpDialog by turning a GroupedRcpType into the list of leaf pages to show, and a
 * tapped leaf page into a navigation event. fetchAvailableLeafPagesForGroup takes the selected
 * car's finOrVin, asks RcpLeafPageAvailability for that car's pages keyed by LeafPageGroup, and
 * keeps only pages whose feature flag is visible. It posts the result to availableLeafPages.
 * leafPageListListener is handed to the list adapter as its click callback and posts
 * NavigationParams to navigation, which the dialog forwards to its navigator. Both outputs use
 * postValue, so observers receive them on the main thread.
 */
package com.ixtatia.mycar.screen.leafpage.groupedrcp

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.ixtatia.mycar.core.ui.contract.navigation.NavigationParams
import com.ixtatia.mycar.core.ui.contract.navigation.Router
import com.ixtatia.mycar.screen.shared.command.SingleLiveEvent
import com.ixtatia.ris.enterprise.mymap.features.FeatureVisibilityCheckerAbstraction
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.LeafPage
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.LeafPageGroup
import com.ixtatia.ris.enterprise.shared.utils.MyCarProviderAbstraction

import kotlinx.coroutines.launch

/**
 * The navigation parameter defaults to a new SingleLiveEvent but can be supplied by the creator.
 */
class GroupedRcpDialogViewModel(
    private val myCarProvider: MyCarProviderAbstraction,
    private val rcpLeafPageAvailability: RcpLeafPageAvailability,
    private val featureChecker: FeatureVisibilityCheckerAbstraction,
    val navigation: SingleLiveEvent<NavigationParams> = SingleLiveEvent(),
) : ViewModel(), DefaultLifecycleObserver {

    /**
     * Holds null when no car is selected or the group has no entry in the availability map.
     * Otherwise it holds the filtered list, which may be empty.
     */
    val availableLeafPages = MutableLiveData<List<LeafPage>>()

    fun fetchAvailableLeafPagesForGroup(type: GroupedRcpType) {
        // Null when no car is selected or the car has no id, and the posted value is then null.
        val vin = myCarProvider.selectedCar?.finOrVin
        availableLeafPages.postValue(
            vin?.let {
                when (type) {
                    // Example: if the map holds LIGHT_SETTINGS to [AMBIENT_LIGHT, DIGITAL_LIGHTS]
                    // and only the ambient light flag is visible, the posted list is
                    // [AMBIENT_LIGHT].
                    GroupedRcpType.GROUP_LIGHTS_SETTINGS -> {
                        rcpLeafPageAvailability.getRcpAvailableSettings(
                            vin
                        )[LeafPageGroup.LIGHT_SETTINGS]?.filter {
                            getFeatureAvailability(it) }
                    }

                    // Same lookup with the VEHICLE_DISPLAYS key; the map is requested again on
                    // every call and is not cached here.
                    GroupedRcpType.GROUP_VEHICLE_DISPLAY -> {
                        rcpLeafPageAvailability.getRcpAvailableSettings(
                            vin
                        )[LeafPageGroup.VEHICLE_DISPLAYS]?.filter {
                            getFeatureAvailability(it) }
                    }
                }
            }
        )
    }

    fun leafPageListListener(leafPage: LeafPage) {
        // Runs in viewModelScope. The body has no suspending call, so it only maps the page to a
        // route and posts it.
        viewModelScope.launch {
            // Each page maps to one Router action. The route names differ for two pages:
            // STYLE_AND_DISPLAY opens the cockpit driving style page and
            // PERSONAL_BACKGROUND_IMAGES opens the co-driver display page.
            val navigationParams = when (leafPage) {
                LeafPage.AMBIENT_LIGHT -> NavigationParams(
                    Router.Action.LEAFPAGE_AMBIENT_LIGHT
                )

                LeafPage.DIGITAL_LIGHTS -> NavigationParams(Router.Action.LEAFPAGE_DIGITAL_LIGHTS)
                LeafPage.INTERIOR_EXTERIOR_LIGHTS_SETTINGS -> NavigationParams(Router.Action.LEAFPAGE_INTERIOR_EXTERIOR_LIGHTS_SETTINGS)
                LeafPage.ROUTE_SETTINGS -> NavigationParams(Router.Action.LEAFPAGE_ROUTE_SETTINGS)
                LeafPage.STYLE_AND_DISPLAY -> NavigationParams(Router.Action.LEAFPAGE_COCKPIT_DRIVING_STYLE)
                LeafPage.TEMPERATURE_ZONES -> NavigationParams(Router.Action.LEAFPAGE_TEMPERATURE_ZONES)
                LeafPage.TIME_AND_DATE -> NavigationParams(Router.Action.LEAFPAGE_TIME_AND_DATE)
                LeafPage.VEHICLE_SETTINGS -> NavigationParams(Router.Action.LEAFPAGE_VEHICLE_SETTINGS)
                LeafPage.PERSONAL_BACKGROUND_IMAGES -> NavigationParams(Router.Action.LEAFPAGE_CO_DRIVER_DISPLAY)
                // The navigation registry has no favorites destination; the page is never listed
                // (see getFeatureAvailability).
                LeafPage.FAVORITES -> return@launch
            }
            navigation.postValue(
                navigationParams
            )
        }
    }


    /**
     * Gates each page on its own feature flag key. A page from the availability map is listed only
     * when featureChecker reports its flag visible.
     */
    private fun getFeatureAvailability(it: LeafPage) = when(it){
        LeafPage.STYLE_AND_DISPLAY -> featureChecker.isFeatureVisible("ris-mystar-rcp-stylesndisplay")
        LeafPage.AMBIENT_LIGHT -> featureChecker.isFeatureVisible("ris-mystar-rcp-ambientlight")
        LeafPage.TIME_AND_DATE -> featureChecker.isFeatureVisible("ris-mystar-rcp-timendate")
        LeafPage.INTERIOR_EXTERIOR_LIGHTS_SETTINGS -> featureChecker.isFeatureVisible("ris-mystar-rcp-lightsettings")
        LeafPage.DIGITAL_LIGHTS -> featureChecker.isFeatureVisible("ris-mystar-rcp-digitallight")
        LeafPage.ROUTE_SETTINGS -> featureChecker.isFeatureVisible("ris-mystar-rcp-routesettings")
        LeafPage.VEHICLE_SETTINGS -> featureChecker.isFeatureVisible("ris-mystar-rcp-vehiclesettings")
        LeafPage.TEMPERATURE_ZONES -> featureChecker.isFeatureVisible("ris-mystar-personalized-temperature-setting")
        LeafPage.PERSONAL_BACKGROUND_IMAGES -> featureChecker.isFeatureVisible("ris-mystar-personalised-co-driver-display")
        // No flag and no route: the favorites page is not offered in the group list.
        LeafPage.FAVORITES -> false
    }
}
