/*
 * Drives a home-screen card offered when aftersales service status cannot be shown.
 * connectLifecycleOwner combines vehicle info, four aftersales flows and initialization status.
 * The helper turns the aftersales values into availability flags, and updateViewState merges them
 * into a base state from the factory and publishes it on viewState. A second collector watches
 * viewState and initialization and calls showEvent or removeEvent. Clicks hand the current state
 * to the factory and tracker, while toggle changes recompute flags from the flows' current values.
 */
package com.ixtatia.mycar.screen.hometab.items.servicestatus.fallback

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.ixtatia.mycar.R
import com.ixtatia.mycar.aftersales.AftersalesInfoProvider
import com.ixtatia.mycar.carstatus.domain.vehicleinfo.VehicleInfoManager
import com.ixtatia.mycar.core.contract.initialisation.InitializationStatusService
import com.ixtatia.mycar.screen.hometab.items.servicestatus.fallback.tracking.NonConnectivityFallbackTracker
import com.ixtatia.mycar.screen.hometab.shared.BaseHomeItem
import com.ixtatia.mycar.screen.hometab.shared.HomeItemType
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.vehicleinfo.model.VehicleInfo
import com.ixtatia.ris.enterprise.shared.utils.combine
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import mercedesbenz.feature.common.featuretoggling.domain.OnFeatureChangedListener

class NoConnectivityServiceStatusFallbackItem(
    private val vehicleInfoManager: VehicleInfoManager,
    private val aftersalesInfoProvider: AftersalesInfoProvider,
    private val noConnectivityServiceStatusFallbackHelper: NoConnectivityServiceStatusFallbackHelper,
    private val showEvent: (item: BaseHomeItem) -> Unit,
    private val removeEvent: (item: BaseHomeItem) -> Unit,
    private val initializationStatusService: InitializationStatusService,
    private val serviceStatusFallbackStateFactory: ServiceStatusFallbackStateFactory,
    private val coroutineScope: CoroutineScope,
    private val tracking: NonConnectivityFallbackTracker
) : BaseHomeItem(), OnFeatureChangedListener {

    companion object {
        private const val TAG = "NoConnectivityServiceStatusFallbackItem"
    }

    /**
     * Starts with an empty flags list, so once initialization and vehicle info are present the
     * card can be shown before any flags have been published.
     */
    private val viewStateFlow = MutableStateFlow(ServiceStatusFallbackState())
    val viewState: StateFlow<ServiceStatusFallbackState> = viewStateFlow.asStateFlow()

    override fun getLayoutRes(): Int
        = R.layout.item_home_no_connectivity_vehicle_service_status_fallback

    override val type: HomeItemType
        get() = HomeItemType.AFTERSALES_NO_CONNECTIVITY_SERVICE_STATUS_FALLBACK

    override fun createViewBinder(): ServiceUnavailableViewBinder = ServiceUnavailableViewBinder()

    /**
     * The card reacts only after this is called with a lifecycle owner; each call launches another
     * pair of collectors tied to that owner's lifecycle scope.
     */
    override fun connectLifecycleOwner(owner: LifecycleOwner) {
        // The initialization value is ignored in the lambda; including the flow only makes an
        // initialization change rerun the flag computation.
        combine(
            vehicleInfoManager.vehicleInfoFlow,
            aftersalesInfoProvider.nextGeneralInspectionFlow,
            aftersalesInfoProvider.nextServiceFlow,
            aftersalesInfoProvider.mobiloFlow,
            aftersalesInfoProvider.warrantyFlow,
            initializationStatusService.initializationStatusFlow
        ) { vehicleInfo, nextGeneralInspection, nextService, mobilo,
            warranty, _ ->
            val verifyServiceAvailability = noConnectivityServiceStatusFallbackHelper
                .verifyServiceAvailability(
                    nextGeneralInspection = nextGeneralInspection,
                    nextService = nextService,
                    mobilo = mobilo,
                    warranty = warranty
                )
            // Runs even when vehicle info is null; updateViewState then drops the update without
            // touching viewState.
            updateViewState(vehicleInfo, verifyServiceAvailability)
        }.launchIn(owner.lifecycleScope)
        // Every state or initialization emission reruns the visibility decision, so show and
        // remove events can repeat for the same item.
        kotlinx.coroutines.flow.combine(
            viewState,
            initializationStatusService.initializationStatusFlow
        ) { state, _ -> state }.onEach {
            updateVisibility(it)
        }.launchIn(owner.lifecycleScope)
    }

    /**
     * Removal wins in every branch except one: fully initialized, vehicle info present, helper
     * reports the fallback available, and the flags list is empty.
     */
    private fun updateVisibility(viewState: ServiceStatusFallbackState?) {
        // Read from the flow at call time rather than taken from the emission that triggered this
        // call.
        val vehicleInfo = vehicleInfoManager.vehicleInfoFlow.value
        if (!initializationStatusService.initializationStatusFlow.value.isFullyInitialized()) {
            MyStarLogger.v(
                "Hiding item as initialization is not fully completed",
                TAG
            )
            removeEvent(this)
            return
        }
        if (vehicleInfo != null) {
            if (noConnectivityServiceStatusFallbackHelper.isServiceStatusFallbackItemAvailable()) {
                // A null state or a non-empty flags list, for example [true, false], removes the
                // card; only an empty list shows it.
                if (viewState?.itemServiceStatus?.isEmpty() == true) {
                    showEvent(this)
                    // Tracked on every show, so repeated emissions can record the card as shown
                    // more than once.
                    tracking.trackNonConnectivityFallbackCardShown()
                } else {
                    removeEvent(this)
                }
            } else {
                removeEvent(this)
            }
        } else {
            removeEvent(this)
        }
    }

    /**
     * Triggered when service state updates
     *
     * @param vehicleInfo  a [VehicleInfo] object
     * @param serviceState list of service availability flags
     */
    private fun updateViewState(vehicleInfo: VehicleInfo?, serviceState: List<Boolean>) {
        // getViewState suspends, so the update runs in a coroutine on the injected scope rather
        // than the lifecycle scope; the new value is written only after the factory call returns.
        coroutineScope.launch {
            if (vehicleInfo != null) {
                // Text and button action come fresh from the factory; only the flags come from the
                // caller, replacing any earlier ones.
                viewStateFlow.value = getViewState().copy(itemServiceStatus = serviceState)
            }
        }
    }

    private suspend fun getViewState(): ServiceStatusFallbackState {
        return serviceStatusFallbackStateFactory.getViewState()
    }

    /**
     * Triggered when user click on cta button
     *
     * @param context - current context
     *
     */
    fun clickOnServiceStatusItemButton(context: Context) = coroutineScope.launch {
        // One snapshot is passed to both the factory and the tracker, so both see the same button
        // action even if the state changes meanwhile.
        val state = viewState.value
        serviceStatusFallbackStateFactory.clickOnServiceStatusItemButton(
            context,
            state
        )
        tracking.clickOnNonConnectivityFallbackCard(
            state.itemButtonAction
        )
    }

    /**
     * Listener on feature toggling.
     * Update viewState when feature enabled is changed.
     *
     * @param key - changes received on feature toggling
     */
    override fun onFeatureChanged(key: String) {
        // The key is not inspected; any toggle change recomputes flags from the current flow
        // values through the same path as the combined collector.
        updateViewState(
            vehicleInfoManager.vehicleInfoFlow.value,
            noConnectivityServiceStatusFallbackHelper.verifyServiceAvailability(
                nextGeneralInspection = aftersalesInfoProvider.nextGeneralInspectionFlow.value,
                nextService = aftersalesInfoProvider.nextServiceFlow.value,
                mobilo = aftersalesInfoProvider.mobiloFlow.value,
                warranty = aftersalesInfoProvider.warrantyFlow.value
            )
        )
    }
}
