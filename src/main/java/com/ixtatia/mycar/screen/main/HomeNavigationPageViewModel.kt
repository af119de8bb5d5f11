/*
 * Backs the home navigation page by keeping one HomeNavigationPageViewState in LiveData, where
 * every update copies the current value and replaces a single field. The init block collects the
 * bottom navigation info flow and the charging reservation state in viewModelScope, so both stop
 * when the ViewModel is cleared. Lifecycle callbacks and the vehicle callbacks inherited from
 * BaseViewModel refresh the brand background, the vehicle tab visibility and the vehicle
 * availability. Because legacyState holds one value, later writes in the same callback replace
 * earlier ones. If the LiveData holds null, the safe-call copies leave it null, so no update
 * lands.
 */
package com.ixtatia.mycar.screen.main

import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.vehicleinfo.model.mapVehicleSegment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mycar.leafpage.remotesoftwareupdate.repository.RemoteSoftwareUpdateRepository
import com.ixtatia.mycar.screen.main.bottomnavigation.BottomNavigationInfoService
import com.ixtatia.mycar.screen.main.bottomnavigation.BottomNavigationStateManager
import com.ixtatia.mycar.screen.main.bottomnavigation.store.StoreTabBatchHandler
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.screen.shared.view.BaseViewModel
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.ris.enterprise.mymap.data.remote.VehicleStatusDelegate
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingReservationAvailabilityProvider
import com.ixtatia.ris.enterprise.mymap.features.search.model.ChargingApi
import com.ixtatia.ris.enterprise.mymap.shared.BuildConfig
import com.branovex.mbuidesignkit.components.brandbackground.Brand
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import mercedesbenz.feature.common.utils.toBrand
import java.util.Calendar

open class HomeNavigationPageViewModel(
    private val myCarProvider: MyCarProvider,
    private val vehicleStatusDelegate: VehicleStatusDelegate,
    private val softwareUpdateRepository: RemoteSoftwareUpdateRepository,
    private val theftCaseRepository: TheftCaseRepository,
    protected val mutableViewState: MutableLiveData<HomeNavigationPageViewState> = MutableLiveData(
        HomeNavigationPageViewState()
    ),
    private val tabSelectionStateManager: TabSelectionStateManager,
    private val updateVehicleTableLastDisplayTime: UpdateVehicleTableLastDisplayTime,
    private val bottomNavigationStateManager: BottomNavigationStateManager,
    private val chargingApi: ChargingApi,
    bottomNavigationInfoService: BottomNavigationInfoService,
    private val featureVisibilityChecker: FeatureVisibilityChecker,
    private val chargingReservationAvailabilityProvider: ChargingReservationAvailabilityProvider,
    private val storeTabBatchHandler: StoreTabBatchHandler

) : BaseViewModel(myCarProvider) {
    /**
     * Last brand pushed to the view, so the background is emitted only when the brand changes. It
     * is reset to null when the vehicle changes or is deselected, so the next refresh emits again
     * even for the same brand.
     */
    private var currentCarBackgroundPattern: Brand? = null

    val viewState: LiveData<HomeNavigationPageViewState>
        get() = mutableViewState

    init {
        // Each emission replaces only bottomNavigationInfos and keeps the rest of the state.
        bottomNavigationInfoService.bottomNavigationInfoFlow.onEach {
            mutableViewState.value = mutableViewState.value?.copy(
                bottomNavigationInfos = it
            )
        }.launchIn(viewModelScope)

        // The emitted reservation value is ignored; any change only makes the bottom navigation
        // state be evaluated again.
        chargingApi.reservationStationState.onEach {
            bottomNavigationStateManager.onStateChange()
        }.launchIn(viewModelScope)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        triggerVehicleStatusUpdateForAllObservers()
        refreshBrandBackground()
        refreshVehicleTabVisibility()
    }

    /**
     * Runs asynchronously, and the returned Job is not used by the caller.
     */
    private fun updateDisplayTime() = viewModelScope.launch {
        updateVehicleTableLastDisplayTime.execute(Calendar.getInstance())
    }

    override fun onStart(owner: LifecycleOwner) {
        // Reservations are fetched only when the charging reservation feature is available for
        // this user.
        if (chargingReservationAvailabilityProvider.isFeatureAvailable()) {
            updateReservationState()
        }
    }

    private fun updateReservationState() {
        viewModelScope.launch {
            // The result of the fetch is not read here.
            chargingApi.fetchReservation(BuildConfig.CHARGE_PROVIDER_ID)
        }
    }

    override fun onVehicleStatusUpdate(status: VehicleStatus) {
        // The launched coroutine may run after the synchronous steps below. Those steps end by
        // setting DisplayVehicleAvailability(true), which replaces any background or visibility
        // state set just before.
        viewModelScope.launch { handleVehicleStatusUpdate(status) }
        refreshBrandBackground()
        refreshVehicleTabVisibility()
        vehicleStatusDelegate.onVehicleStatusUpdate(status)
        mutableViewState.value = mutableViewState.value?.copy(
            legacyState = LegacyHomeNavigationPageViewState.DisplayVehicleAvailability(true)
        )
    }

    override fun onVehicleNotSelected() {
        super.onVehicleNotSelected()
        // Clearing the cache makes the background show again once a vehicle is selected.
        currentCarBackgroundPattern = null
        mutableViewState.value = mutableViewState.value?.copy(
            legacyState = LegacyHomeNavigationPageViewState.DisplayVehicleAvailability(false)
        )
    }

    override fun onVehicleChanged() {
        super.onVehicleChanged()
        // With the cache cleared, refreshBrandBackground below always emits when the new car maps
        // to a brand. In that case legacyState ends as DisplayCarBrandBackgroundPattern.
        currentCarBackgroundPattern = null
        mutableViewState.value = mutableViewState.value?.copy(
            legacyState = LegacyHomeNavigationPageViewState.DisplayVehicleAvailability(true)
        )
        refreshVehicleTabVisibility()
        refreshBrandBackground()
    }

    fun isThereActiveTheftCase() = theftCaseRepository.isThereActiveTheftCase()

    /**
     * Tab names are matched as literal strings. Opening VEHICLE fetches software update
     * information and records the display time.
     */
    fun navigateToTab(tabItem: TabItem) {
        if (tabItem.tabName == "VEHICLE") {
            refreshSoftwareUpdateInformation()
            updateDisplayTime()
        }
        mutableViewState.value = mutableViewState.value?.copy(
            legacyState = LegacyHomeNavigationPageViewState.TabItemNavigation(tabItem)
        )
        // The suspending tab selection and the store flag run after the navigation state has
        // already been published.
        viewModelScope.launch {
            tabSelectionStateManager.onTabSelected(tabItem)
            if (tabItem.tabName == "STORE") {
                storeTabBatchHandler.setStoreTabSelected()
            }
        }
    }

    private fun refreshBrandBackground() {
        // A null at any step (no car, no segment, or no mapping) leaves the state untouched. For
        // example, if the car still maps to the cached brand, nothing is emitted.
        myCarProvider.selectedCar?.vehicleSegment
            ?.mapVehicleSegment()
            ?.toBrand()
            ?.let { brand ->
                if (currentCarBackgroundPattern != brand) {
                    currentCarBackgroundPattern = brand
                    mutableViewState.value = mutableViewState.value?.copy(
                        legacyState = LegacyHomeNavigationPageViewState.DisplayCarBrandBackgroundPattern(
                            brand
                        )
                    )
                }
            }
    }

    private fun refreshVehicleTabVisibility() {
        myCarProvider.selectedCar
            ?.let {
                // The tab is visible when the feature flag is on or the car is not temporarily
                // accessible. For example, with the flag off and temporarilyAccessible true, the
                // result is false. With no selected car, the state is not updated.
                val isVehicleTabVisible =
                    featureVisibilityChecker.isFeatureVisible(
                        "ris-mystar-new-home-range"
                    ) || !it.temporarilyAccessible
                mutableViewState.value = mutableViewState.value?.copy(
                    legacyState = LegacyHomeNavigationPageViewState.VehicleTabVisibility(
                        isVehicleTabVisible
                    )
                )

            }
    }

    /** A new vehicle status may change what the bottom navigation shows (its badges), so it is evaluated again. */
    @Suppress("UNUSED_PARAMETER")
    private suspend fun handleVehicleStatusUpdate(status: VehicleStatus) {
        bottomNavigationStateManager.onStateChange()
    }

    private fun refreshSoftwareUpdateInformation() {
        // A null vehicleNumber skips the fetch entirely.
        vehicleNumber?.let {
            viewModelScope.launch {
                softwareUpdateRepository.fetchRemoteSoftwareUpdateInformation(it)
            }
        }
    }
}
