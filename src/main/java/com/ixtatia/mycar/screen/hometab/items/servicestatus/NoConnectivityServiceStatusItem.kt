/*
 * Builds the home-screen service status card for non-connected vehicles by turning inspection,
 * service, Mobilo and warranty data into line items, and tells the host when to show or remove the
 * card. After a lifecycle owner is connected, one collector combines vehicle info, the four
 * aftersales flows and the initialization status into the list held in viewStateFlow. A second
 * collector watches that list together with the initialization status and calls showEvent or
 * removeEvent. Feature toggle changes rebuild the list from the current values of the same flows.
 * The card is shown only when initialization is complete and the list is not empty.
 */
package com.ixtatia.mycar.screen.hometab.items.servicestatus

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import com.ixtatia.mycar.R
import com.ixtatia.mycar.aftersales.AftersalesInfoProvider
import com.ixtatia.mycar.aftersales.data.domain.model.vehicle.maintenance.NextGeneralInspection
import com.ixtatia.mycar.aftersales.data.domain.model.vehicle.maintenance.NextService
import com.ixtatia.mycar.aftersales.data.domain.model.vehicle.servicecontracts.Mobilo
import com.ixtatia.mycar.aftersales.data.domain.model.vehicle.servicecontracts.Warranty
import com.ixtatia.mycar.aftersales.data.utils.isStatusValid
import com.ixtatia.mycar.carstatus.domain.vehicleinfo.VehicleInfoManager
import com.ixtatia.mycar.carstatus.domain.vehicleinfo.isNonConnectedVehicle
import com.ixtatia.mycar.core.contract.initialisation.InitializationStatusService
import com.ixtatia.mycar.screen.hometab.items.servicestatus.lines.ServiceStatusLineItem
import com.ixtatia.mycar.screen.hometab.items.servicestatus.tracking.NonConnectivityTracker
import com.ixtatia.mycar.screen.hometab.shared.BaseHomeItem
import com.ixtatia.mycar.screen.hometab.shared.HomeItemType
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.command.SingleLiveEvent
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.vehicleinfo.model.VehicleInfo
import com.ixtatia.ris.enterprise.shared.utils.combine
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import mercedesbenz.feature.common.featuretoggling.domain.OnFeatureChangedListener

/**
 * Acts as a home item and as a feature change listener. onFeatureChanged can write the list at any
 * time, but list changes only reach showEvent and removeEvent after connectLifecycleOwner has
 * started the visibility collector.
 */
class NoConnectivityServiceStatusItem(
    private val commandQueue: SingleLiveEvent<Command>,
    private val vehicleInfoManager: VehicleInfoManager,
    private val aftersalesInfoProvider: AftersalesInfoProvider,
    private val featureVisibilityChecker: FeatureVisibilityChecker,
    private val showEvent: (BaseHomeItem) -> Unit,
    private val removeEvent: (BaseHomeItem) -> Unit,
    private val noConnectivityServiceStatusItemViewMapper: NoConnectivityServiceStatusItemViewMapper,
    private val initializationStatusService: InitializationStatusService,
    private val tracker: NonConnectivityTracker
) : BaseHomeItem(), OnFeatureChangedListener {

    companion object {
        private const val TAG = "NoConnectivityServiceStatusItem"
    }

    /**
     * Starts empty and is written only by updateViewState, so the card has no lines until the
     * first rebuild.
     */
    private val viewStateFlow = MutableStateFlow<List<ServiceStatusLineItem>>(emptyList())
    val viewState: StateFlow<List<ServiceStatusLineItem>> = viewStateFlow.asStateFlow()

    override fun connectLifecycleOwner(owner: LifecycleOwner) {
        // The initialization status value is ignored when building the list, but its changes still
        // cause a rebuild. Both collectors run in the owner's lifecycleScope and stop when that
        // scope is cancelled.
        combine(
            vehicleInfoManager.vehicleInfoFlow,
            aftersalesInfoProvider.nextGeneralInspectionFlow,
            aftersalesInfoProvider.nextServiceFlow,
            aftersalesInfoProvider.mobiloFlow,
            aftersalesInfoProvider.warrantyFlow,
            initializationStatusService.initializationStatusFlow
        ) { vehicleInfo, nextGeneralInspection, nextService, mobilo, warranty, _ ->
            updateViewState(
                vehicleInfo = vehicleInfo,
                nextGeneralInspection = nextGeneralInspection,
                nextService = nextService,
                mobilo = mobilo,
                warranty = warranty
            )
        }.launchIn(owner.lifecycleScope)

        // Visibility follows the built list and the initialization status, not the raw inputs.
        // StateFlow drops a value equal to the current one, so rebuilding an identical list does
        // not call showEvent or removeEvent again; a change of the initialization status does.
        viewState.combine(initializationStatusService.initializationStatusFlow) { lineItems, _ ->
            lineItems
        }.onEach { lineItems ->
            updateVisibility(lineItems)
        }.launchIn(owner.lifecycleScope)
    }

    /**
     * Reads the status flow's current value, not the combined one, so an incomplete start removes
     * the card even when lines exist. Example: two valid lines while not fully initialized gives
     * removeEvent. The same lines once initialized give showEvent. An empty list always gives
     * removeEvent.
     */
    private fun updateVisibility(lineItems: List<ServiceStatusLineItem>) {
        if (!initializationStatusService.initializationStatusFlow.value.isFullyInitialized) {
            MyStarLogger.v(
                "Hiding item as initialization is not fully completed",
                TAG
            )
            removeEvent(this)
            return
        }

        if (lineItems.isNotEmpty()) {
            showEvent(this)
        } else {
            removeEvent(this)
        }
    }

    override fun getLayoutRes(): Int = R.layout.item_home_no_connectivity_vehicle_service_status

    override val type: HomeItemType get() {
        return HomeItemType.AFTERSALES_NO_CONNECTIVITY_SERVICE_STATUS
    }

    /**
     * Each call creates a new binder that shares this item's commandQueue and tracker.
     */
    override fun createViewBinder(): ServiceStatusViewBinder {
        return ServiceStatusViewBinder(
            commandQueue,
            tracker
        )
    }

    /**
     * Only the nullness of vehicleInfo is used, never its contents. Null or invalid aftersales
     * data drops only its own line rather than emptying the whole list.
     */
    private fun updateViewState(
        vehicleInfo: VehicleInfo?,
        nextGeneralInspection: NextGeneralInspection?,
        nextService: NextService?,
        mobilo: Mobilo?,
        warranty: Warranty?
    ) {
        // Missing vehicle info, a hidden dashboard feature or a connected vehicle resets the list
        // to empty, which in turn leads to removeEvent.
        if (vehicleInfo != null && isServiceStatusItemAvailable()) {
            val items = buildServiceStatusLineItems(
                nextGeneralInspection = nextGeneralInspection,
                nextService = nextService,
                mobilo = mobilo,
                warranty = warranty
            )
            viewStateFlow.value = items
        } else {
            viewStateFlow.value = emptyList()
        }
    }

    /**
     * Not visible
     * - If vehicle not available
     * - If it is a connected vehicle
     * - If the vehicle service dashboard feature is not visible
     */
    private fun isServiceStatusItemAvailable(): Boolean {
        // Because of the short-circuiting &&, the connectivity check is not evaluated when the
        // feature is hidden.
        return featureVisibilityChecker.isFeatureVisible("ris-mystar-homescreen-vehicle-service-dashboard") &&
            vehicleInfoManager.isNonConnectedVehicle()
    }

    /**
     * Each getter returns null when its input is null or fails isStatusValid, so only valid data
     * reaches the mapper.
     */
    private fun getNextInspectionStatus(nextGeneralInspection: NextGeneralInspection?) =
        nextGeneralInspection?.takeIf { it.isStatusValid() }?.let {
            noConnectivityServiceStatusItemViewMapper.getNextInspectionItem(it)
        }

    private fun getNextServiceStatus(nextService: NextService?) = nextService
        ?.takeIf { it.isStatusValid() }
        ?.let {
            noConnectivityServiceStatusItemViewMapper.getMaintenanceServiceItem(it)
        }

    private fun getMobiloServiceStatus(mobilo: Mobilo?) =
        mobilo?.takeIf { it.isStatusValid() }?.let {
            noConnectivityServiceStatusItemViewMapper.getMobiloItem(it)
        }

    private fun getWarrantyStatus(warranty: Warranty?) =
        warranty?.takeIf { it.isStatusValid() }?.let {
            noConnectivityServiceStatusItemViewMapper.getWarrantyItem(it)
        }

    /**
     * The line order is fixed as service, inspection, Mobilo, warranty, with null entries left
     * out. Example: if only nextService and warranty are valid, the result is [service line,
     * warranty line].
     */
    private fun buildServiceStatusLineItems(
        nextGeneralInspection: NextGeneralInspection?,
        nextService: NextService?,
        mobilo: Mobilo?,
        warranty: Warranty?
    ): List<ServiceStatusLineItem> =
        listOfNotNull(
            getNextServiceStatus(nextService),
            getNextInspectionStatus(nextGeneralInspection),
            getMobiloServiceStatus(mobilo),
            getWarrantyStatus(warranty)
        )

    /**
     * The changed key is ignored, and every toggle change rebuilds the list from the flows'
     * current values. An equal list is dropped by viewStateFlow, so it does not trigger a new
     * visibility call.
     */
    override fun onFeatureChanged(key: String) {
        updateViewState(
            vehicleInfo = vehicleInfoManager.vehicleInfoFlow.value,
            nextGeneralInspection = aftersalesInfoProvider.nextGeneralInspectionFlow.value,
            nextService = aftersalesInfoProvider.nextServiceFlow.value,
            mobilo = aftersalesInfoProvider.mobiloFlow.value,
            warranty = aftersalesInfoProvider.warrantyFlow.value
        )
    }
}
