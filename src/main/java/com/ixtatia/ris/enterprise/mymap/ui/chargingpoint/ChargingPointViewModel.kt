/*
 * Backs the charging point panel by turning a ChargingPoint into an ordered list of recycler rows.
 * The rows are a station section title, station rows with one expanded EVSE list, an activation
 * title, payment and opening times. Optional parking cost and remaining credit rows are kept below
 * the station section. update builds the list, onStationClicked moves the single EvsesItem under
 * another station, and EVSE selection drives the charge button state and the parking row. Credit
 * and tariff data load in coroutines whose previous job is cancelled on each new request, and
 * their callbacks add or remove rows in bindingList. poolId, set by update, ties tariff lookups,
 * charge requests and the battery page to the shown charging point.
 */
package com.ixtatia.ris.enterprise.mymap.ui.chargingpoint

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixtatia.mbmobilesdk.kit.MBCarKit
import com.ixtatia.mbcarkit.business.model.vehicle.FuelType
import com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveEvent
import com.ixtatia.ris.enterprise.mymap.R
import com.ixtatia.ris.enterprise.mymap.coroutines.ViewModelScope
import com.ixtatia.ris.enterprise.mymap.data.remote.VehicleDataProvider
import com.ixtatia.ris.enterprise.mymap.domain.ChargingPoint
import com.ixtatia.ris.enterprise.mymap.domain.ChargingSessionStateHandler
import com.ixtatia.ris.enterprise.mymap.domain.CurrentChargingState
import com.ixtatia.ris.enterprise.mymap.domain.TariffStationCache
import com.ixtatia.ris.enterprise.mymap.features.FeatureVisibilityCheckerAbstraction
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.ChargingMapManager
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.mapobjects.ChargingMapObjectHandler
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.qrcode.OnQrCodeDialogResult
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingEvseData
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingStationCreditInfo
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingStationData
import com.ixtatia.ris.enterprise.mymap.features.charging.EvseAvailability
import com.ixtatia.ris.enterprise.mymap.features.charging.pricing.FlatPricingData
import com.ixtatia.ris.enterprise.mymap.features.search.model.ChargingApi
import com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData
import com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem
import com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items.CreditRemainingItem
import com.ixtatia.ris.enterprise.mymap.ui.charging2.items.EvseItem
import com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items.EvsesItem
import com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items.OpeningTimes
import com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items.ParkingCostItem
import com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items.PaymentItem
import com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items.StationItem
import com.ixtatia.ris.enterprise.mymap.ui.items.SectionTitleWithShadow
import com.ixtatia.ris.enterprise.shared.ui.NavigationEvent
import com.ixtatia.ris.enterprise.mymap.navigation.NavigationEventHub
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * ViewModel for the charging point panel
 */
class ChargingPointViewModel(
    private val context: Context,
    private val vehicleDataProvider: VehicleDataProvider,
    private val chargingMapManager: ChargingMapManager,
    private val chargingApi: ChargingApi,
    featureVisibilityCheckerAbstraction: FeatureVisibilityCheckerAbstraction,
    private val chargingSessionStateHandler: ChargingSessionStateHandler
) : ViewModel(),
    StationItem.StationClicked,
    EvsesItem.OnEvseSelectedListener,
    ViewModelScope,
    OnQrCodeDialogResult {
    /**
     * The EvsesItem currently placed in bindingList; tariff loading toggles its loadingTariff
     * flag, so it must be replaced whenever a new EVSE list is inserted.
     */
    private var currentEvses: EvsesItem? = null
    private val openingTimesItem: OpeningTimes = OpeningTimes()
    private val creditRemainingItem = CreditRemainingItem()
    private val parkingItem: ParkingCostItem = ParkingCostItem()
    /**
     * Built from chargingApi and used by updateTariffItem to get station pricing, including the
     * parking costs.
     */
    private val tariffStationCache = TariffStationCache(chargingApi)
    val paymentItem: PaymentItem
    /**
     * Read once at construction from a feature flag and passed to every EvsesItem this class
     * creates.
     */
    private val isChaDemoCardEnabled = featureVisibilityCheckerAbstraction.isFeatureVisible("ris-mymap-emsp-chademo-support-filter")
    /**
     * True only when a vehicle is selected, it loads by that id and its fuel type is ELECTRIC;
     * otherwise false. It is evaluated once when the ViewModel is created.
     */
    private val isEstimatedCostsAvailable = MBCarKit.selectedFinOrVin()?.let { vin ->
        val vehicle = MBCarKit.loadVehicleByVin(vin)
        vehicle?.fuelType == FuelType.ELECTRIC
    } ?: false
    /**
     * Last EVSE reported by onEvseSelected; onUnlockClicked starts charging for it and
     * updateParkingCosts re-applies its selection after new costs arrive.
     */
    private var selectedEvseItem: EvseItem? = null
    /**
     * Kept so a new credit or tariff request can cancel the one still running.
     */
    private var creditUpdateJob: Job? = null
    private var tariffJob: Job? = null
    /**
     * True when the selected EVSE is AVAILABLE or NOT_AVAILABLE and is not CHAdeMO.
     */
    val selectedEvseActive = NonNullableLiveData(false)
    /**
     * Fixed at construction from a feature flag.
     */
    val isBottomPanelVisible = NonNullableLiveData(
        featureVisibilityCheckerAbstraction.isFeatureVisible("ris-mystar-battery-leafpage-actionbar")
    )
    /**
     * Rows shown by the panel; changes made through value need dispatchChange, while
     * addAndDispatch and removeAndDispatch notify by themselves.
     */
    val bindingList = MutableLiveArrayList<MultipleRecyclerItem>()
    /**
     * Index of the station expanded by update, posted asynchronously; onStationClicked resets it
     * to null.
     */
    val selectedIndex = MutableLiveData<Int?>(null)

    val chargeButtonState = NonNullableLiveData(CurrentChargingState.PENDING)

    val errorMessage = NonNullableLiveData(EMPTY_STRING)

    val dismissEvent = MutableLiveEvent<Unit>()

    /**
     * Set from outside; mayShowBatteryLeafPage does nothing while it is false.
     */
    var isScreenActive = false
    /**
     * Identifier of the charging point last passed to update; null until then.
     */
    private var poolId: String? = null

    init {
        // The payment row's constructor flag comes from a feature-with-service visibility check
        // made once here.
        paymentItem = PaymentItem(
            featureVisibilityCheckerAbstraction.isFeatureWithServiceVisible(730)
        )
    }

    /**
     * A null point leaves the panel unchanged. Both positions are computed before the list is
     * cleared; with no preselected EVSE they are 0, so the first station and its first EVSE are
     * expanded.
     */
    fun update(data: ChargingPoint?, preSelectedEvseData: ChargingEvseData? = null) {
        data?.let { chargingPoint ->
            val expandedStationPosition = getExpandedStationPosition(chargingPoint, preSelectedEvseData)
            val selectedEvsePosition = getSelectedEvsePosition(chargingPoint, preSelectedEvseData)

            poolId = chargingPoint.identifier
            // The list is rebuilt from scratch, so parking and credit rows from a previous point
            // are dropped until their callbacks add them again.
            bindingList.value.run {
                clear()
                val stationItemList = chargingPoint.stations.map { StationItem(it, this@ChargingPointViewModel) }
                addAll(
                    listOf(
                        SectionTitleWithShadow(R.string.mystar_map_search_categories_charging_stations_tag, false, false),
                        *getStationItemsWithGivenPositionExpanded(
                            expandedStationPosition,
                            selectedEvsePosition,
                            stationItemList
                        ),
                        SectionTitleWithShadow(R.string.mystar_charging_point_activation_title),
                        paymentItem,
                        openingTimesItem
                    )
                )
            }

            // Indexes stations directly, so it expects expandedStationPosition to be within the
            // station list.
            openingTimesItem.update(chargingPoint.stations[expandedStationPosition])
            bindingList.dispatchChange()

            // postValue delivers the index later on the main thread, after the list change above
            // has been dispatched.
            selectedIndex.postValue(expandedStationPosition)
        }
    }

    /** Implementation of [StationItem.StationClicked] interface */
    override fun onStationClicked(station: StationItem) {
        // Clears the index that update set, since the expanded station is changing.
        selectedIndex.value = null

        val stationIndex = bindingList.value.indexOf(station)
        val updatedList = arrayListOf<MultipleRecyclerItem>()

        val nextItem = bindingList.value.getOrNull(stationIndex + 1)
        // If the clicked station is already followed by its EvsesItem, it is the expanded one and
        // only a change notification is sent.
        if (nextItem !is EvsesItem) {
            station.stationData.let { stationData ->
                paymentItem.update(stationData)
                openingTimesItem.update(stationData)
                updateCreditInfoItem()
            }

            resetStationActiveStates()
            station.active.value = true

            // Dropping every EvsesItem keeps at most one EVSE list in the rows; parking and credit
            // rows stay in place.
            updatedList.addAll(bindingList.value.filter { it !is EvsesItem })
            // Dividers are restored on all stations first, then hidden only on the station
            // directly below the new EVSE list.
            updatedList.filterIsInstance<StationItem>().forEach { it.hasDivider.value = true }

            // Example: rows [Title, S0, E, S1, S2, Title2, …] and S2 clicked; after filtering, S2
            // sits at 3, the new EvsesItem goes to 4, and index 5 is Title2, so no divider
            // changes.
            val updatedStationIndex = updatedList.indexOf(station)

            currentEvses = EvsesItem(
                station.evses,
                context,
                this@ChargingPointViewModel,
                vehicleDataProvider.maxSoc.value,
                isEstimatedCostsAvailable = isEstimatedCostsAvailable,
                isChaDemoCardEnabled = isChaDemoCardEnabled
            ).also { updatedList.add(updatedStationIndex + 1, it) }

            (updatedList.getOrNull(updatedStationIndex + 2) as? StationItem)?.hasDivider?.value = false

            bindingList.value.run {
                clear()
                addAll(updatedList)
            }

            // Runs after currentEvses has been replaced so that the tariff loading flag is set on
            // the newly inserted EVSE list.
            updateTariffItem(station.stationData)
        }
        bindingList.dispatchChange()
    }

    /**
     * Adds the credit row once: directly after the parking row if present, else after the last
     * station or EVSE row. Example: [Title, S0, E, S1, Title2, …] without parking inserts at 4.
     */
    private fun addCreditItem() {
        if (!bindingList.value.contains(creditRemainingItem)) {
            with(bindingList.value) {
                val evseSectionBelowParkingGroup =
                    if (bindingList.value.contains(parkingItem)) {
                        indexOf(parkingItem)
                    } else {
                        indexOfLast { it is StationItem || it is EvsesItem }
                    }
                bindingList.addAndDispatch(evseSectionBelowParkingGroup + 1, creditRemainingItem)
            }
        }
    }

    /** Implementation of [EvsesItem.OnEvseSelectedListener] interface */
    override fun onEvseSelected(item: EvseItem) {
        // Remembered for onUnlockClicked and for re-filtering parking costs when new tariffs
        // arrive.
        selectedEvseItem = item
        selectedEvseActive.value = item.availabilityState.value == EvseAvailability.AVAILABLE ||
                item.availabilityState.value == EvseAvailability.NOT_AVAILABLE
        // Parking costs are narrowed to the AC or DC mode of the chosen EVSE before deciding
        // whether the row is shown.
        parkingItem.filterChargingMode(item.isEvseAc)

        // A CHAdeMO EVSE disables the selection and hides the parking row, even if its
        // availability enabled it above.
        if (item.isEvseCHAdeMo) {
            selectedEvseActive.value = false
            bindingList.removeAndDispatch(parkingItem)
        } else if (!bindingList.value.contains(parkingItem) && parkingItem.costs.value.isNotEmpty()) {
            with(bindingList.value) {
                val evseSectionBelowParkingGroup = indexOfLast { it is StationItem || it is EvsesItem }
                bindingList.addAndDispatch(evseSectionBelowParkingGroup + 1, parkingItem)
            }
        }
    }

    /**
     * A null charging point leaves everything unchanged. Otherwise the panel is rebuilt with the
     * scanned EVSE preselected.
     */
    override fun onQrCodeDialogResult(foundChargingPoint: ChargingPoint?, scannedEvse: ChargingEvseData?) {
        foundChargingPoint?.let {
            update(it, scannedEvse)
            // A marker is created only when none exists for this identifier, so the lookup below
            // finds one for a new point.
            if (!chargingMapManager.chargingStationMarkers.containsKey(it.identifier)) {
                chargingMapManager.createChargingMarker(listOf(it))
            }
            // The stored marker is cast to ChargingMapObjectHandler, and only a non-null result is
            // clicked.
            val markerHandler =
                chargingMapManager.chargingStationMarkers[it.identifier]
                        as ChargingMapObjectHandler?
            markerHandler?.onChargingMarkerClicked()
        }
    }

    /** Charging button click listener */
    fun onUnlockClicked(): Unit? =
        when (chargeButtonState.value) {
            // While charging has started, the button opens the battery page for the current pool
            // instead of sending another request.
            CurrentChargingState.STARTED -> {
                mayShowBatteryLeafPage(poolId)
            }
            else -> {
                // With no selected EVSE nothing happens and the function returns null; otherwise
                // the button goes to PENDING before the request starts.
                selectedEvseItem?.let { evseItem ->
                    chargeButtonState.value = CurrentChargingState.PENDING
                    chargingSessionStateHandler.startChargingRequestForEvse(evseItem, poolId.orEmpty())
                }
            }
        }

    /**
     * Returns the callback given to the credit fetch. A non-credit response removes the credit
     * row; a credit response updates it and adds it only when its remaining text is not "-".
     */
    private fun handleCreditInfoResponse(): (Any?) -> Unit = { response ->
        if (response is ChargingStationCreditInfo) {
            creditRemainingItem.update(response, context.resources)
            if (creditRemainingItem.creditRemaining.value != "-") {
                addCreditItem()
            }
        } else {
            bindingList.removeAndDispatch(creditRemainingItem)
        }
    }

    private fun updateCreditInfoItem() {
        // Cancelling first means only the latest launch keeps running, since clicks and rebuilds
        // can start fetches in quick succession.
        creditUpdateJob?.cancel()
        creditUpdateJob =
            launch {
                // postValue sets the loading flag asynchronously from the coroutine.
                creditRemainingItem.loading.postValue(true)
                chargingApi.fetchStationCreditInformation(handleCreditInfoResponse())
            }
    }

    /**
     * Fetches pricing for a station of the current pool; both the success and the failure callback
     * clear the EVSE list's loading flag.
     */
    private fun updateTariffItem(data: ChargingStationData) {
        tariffJob?.cancel()
        tariffJob =
            launch {
                currentEvses?.loadingTariff?.value = true
                // With no poolId no pricing is requested.
                poolId?.let { poolId ->
                    tariffStationCache.getStationPricingFor(
                        data,
                        poolId,
                        vehicleDataProvider.electricLevel.value,
                        { stationCostSummary ->
                            currentEvses?.loadingTariff?.value = false
                            // Parking costs from the pricing result decide whether the parking row
                            // is shown.
                            updateParkingCosts(stationCostSummary.parkingCosts)
                        },
                        {
                            currentEvses?.loadingTariff?.value = false
                        }
                    )
                }
            }
    }

    /**
     * Re-running onEvseSelected applies the selected EVSE's AC/DC filter and CHAdeMO rule to the
     * new costs, and may already insert the row.
     */
    private fun updateParkingCosts(parkingCosts: List<FlatPricingData>) {
        parkingItem.update(parkingCosts, context.resources)
        selectedEvseItem?.let { onEvseSelected(it) }

        // Inserts the row after the last station or EVSE row only if it is still absent, there are
        // costs and the selected EVSE is not CHAdeMO.
        if (!bindingList.value.contains(parkingItem) && parkingCosts.isNotEmpty() &&
            selectedEvseItem?.isEvseCHAdeMo != true
        ) {
            val evseSectionBelowParkingGroup = bindingList.value.indexOfLast { it is StationItem || it is EvsesItem }
            bindingList.addAndDispatch(evseSectionBelowParkingGroup + 1, this@ChargingPointViewModel.parkingItem)
        } else if (parkingCosts.isEmpty()) {
            bindingList.removeAndDispatch(this@ChargingPointViewModel.parkingItem)
        }
    }

    /**
     * Returns the station rows with an EvsesItem inserted after the station at stationPosition,
     * which is marked active. Example: three stations and position 1 give [S0, S1, E, S2], with
     * S2's divider hidden. An out-of-range position returns an empty array with no side effects.
     */
    private fun getStationItemsWithGivenPositionExpanded(
        stationPosition: Int,
        evsePosition: Int,
        stationItemList: List<StationItem>
    ): Array<MultipleRecyclerItem> {
        val updatedList = arrayListOf<MultipleRecyclerItem>()

        stationItemList.takeIf { it.size > stationPosition }?.let {
            with(it[stationPosition]) {
                // The expanded station feeds the payment row and triggers the credit fetch; the
                // tariff fetch follows once the list is assembled.
                paymentItem.update(stationData)
                updateCreditInfoItem()

                updatedList.addAll(stationItemList)
                active.value = true

                // evsePosition tells the new EVSE list which EVSE starts out selected.
                currentEvses =
                    EvsesItem(
                        evses,
                        context,
                        this@ChargingPointViewModel,
                        vehicleDataProvider.maxSoc.value,
                        evsePosition,
                        isEstimatedCostsAvailable = isEstimatedCostsAvailable,
                        isChaDemoCardEnabled
                    ).also { evsesItem ->
                        updatedList.add(stationPosition + 1, evsesItem)
                    }

                (updatedList.getOrNull(stationPosition + 2) as? StationItem)?.hasDivider?.value = false
            }

            updateTariffItem(it[stationPosition].stationData)
        }
        return updatedList.toTypedArray()
    }

    /**
     * Returns the 0-based index of the station whose EVSEs contain the preselected EVSE, or 0 if
     * none does. Without preselected data it returns 0. Example: stations [A, B] with the EVSE in
     * B gives 1.
     */
    private fun getExpandedStationPosition(chargingPoint: ChargingPoint, preSelectedEvseData: ChargingEvseData?): Int {
        // Stations are scanned in order and the running position is returned at the first station
        // that contains the EVSE.
        var position = DEFAULT_PRESELECTED_VIEW_POSITION
        preSelectedEvseData?.let { evseData ->
            chargingPoint.stations.forEach { station ->
                if (station.evses.contains(evseData)) return position
                position++
            }
            return DEFAULT_PRESELECTED_VIEW_POSITION
        }
        return position
    }

    /**
     * Returns the EVSE's index within the expanded station, or 0 without preselected data.
     */
    private fun getSelectedEvsePosition(chargingPoint: ChargingPoint, preSelectedEvseData: ChargingEvseData?): Int =
        if (preSelectedEvseData != null) {
            // An EVSE in no station (the first station is then expanded) selects the first EVSE.
            chargingPoint.stations[getExpandedStationPosition(chargingPoint, preSelectedEvseData)].evses.indexOf(
                preSelectedEvseData
            ).coerceAtLeast(0)
        } else {
            0
        }

    companion object {
        private const val EMPTY_STRING = ""
        private const val DEFAULT_PRESELECTED_VIEW_POSITION = 0
        private const val STATION_ITEM_INDEX_DISTANCE_WITH_CONTENT_BETWEEN = 2
    }

    /**
     * Opens the battery dialog only while the screen is active and id equals the current non-null
     * poolId. The dialog's callback sends dismissEvent.
     */
    fun mayShowBatteryLeafPage(id: String?) {
        if (!isScreenActive || poolId != id || poolId == null) return
        NavigationEventHub.navigationEvent.sendEvent(
            NavigationEvent.VehicleBatteryDialogNavigationEvent(
                callback = { dismissEvent.sendEvent(Unit) }
            )
        )
    }

    /**
     * Clears the active flag on every station row so that only the clicked station is marked
     * active afterwards.
     */
    private fun resetStationActiveStates() {
        bindingList.value.filterIsInstance<StationItem>().filter { it.active.value }.forEach { stationItem ->
            stationItem.active.value = false
        }
    }
}
