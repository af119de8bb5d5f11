/*
 * Builds the station section of a charging point's detail list, with one StationItem per station
 * and an EvsesItem inserted directly below the expanded station. The expanded station and the
 * selected EVSE inside it are derived from preSelectedEvseData, and both fall back to index 0.
 * Building the section also pushes the selected station into paymentItem, currentEvseSetter and
 * tariffItemUpdater, so these receivers see the same station as the list. The list is then handed
 * to the next provider, or returned when none follows.
 */
package com.ixtatia.ris.enterprise.mymap.ui.charging2.provider

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.ixtatia.ris.enterprise.mymap.data.remote.VehicleDataProvider
import com.ixtatia.ris.enterprise.mymap.domain.ChargingPoint
import com.ixtatia.ris.enterprise.mymap.domain.costs.ChargingCostsFetcher
import com.ixtatia.ris.enterprise.mymap.features.FeatureVisibilityCheckerAbstraction
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingEvseData
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingSessionResult
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingStationData
import com.ixtatia.ris.enterprise.mymap.ui.charging2.items.StartChargingSessionButton
import com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items.EvsesItem
import com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items.PaymentItem
import com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items.StationItem
import com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem

internal class PointsAndTariffsProvider(
    private val chargingPoint: ChargingPoint,
    private val preSelectedEvseData: ChargingEvseData?,
    private val clickedListener: StationItem.StationClicked,
    private val application: Application,
    private val paymentItem: PaymentItem,
    private val startChargingButton: StartChargingSessionButton.StartChargingSession,
    private val featureVisibilityCheckerAbstraction: FeatureVisibilityCheckerAbstraction,
    private val evseSelectedListener: EvsesItem.OnEvseSelectedListener,
    private val vehicleDataProvider: VehicleDataProvider,
    private val currentEvseSetter: (EvsesItem) -> Unit,
    private val chargingCostsFetcher: ChargingCostsFetcher,
    private val tariffItemUpdater: (data: ChargingStationData) -> Unit,
    private val activeChargingSession: MutableLiveData<ChargingSessionResult>,
) : BaseDetailProvider(featureVisibilityCheckerAbstraction) {

    private fun isChaDemoCardEnabled(): Boolean {
        return featureVisibilityCheckerAbstraction.isFeatureVisible("ris-mymap-emsp-chademo-support-filter")
    }

    private fun isStartButtonAllowed(): Boolean {
        return featureVisibilityCheckerAbstraction.isFeatureVisible("ris-mymap-chargingpool-mechargebutton")
    }

    override fun provide(list: MutableList<MultipleRecyclerItem>): MutableList<MultipleRecyclerItem> {
        val expandedStationBoundaries: Int =
            getExpandedStationPosition(chargingPoint, preSelectedEvseData)
        val selectedEvsePosition = getSelectedEvsePosition(chargingPoint, preSelectedEvseData)
        // Stations are numbered from 1 for display, but the list positions used below stay
        // 0-based.
        val stationItemList = chargingPoint.stations.mapIndexed { index, chargingStationData ->
            StationItem(
                chargingStationData,
                clickedListener,
                index + 1,
                application,
            )
        }
        // addAll takes the returned array. When the expanded position is out of range, for example
        // when the point has no stations, the array is empty and no station rows are added.
        list.addAll(
            getStationItemsWithGivenPositionExpanded(
                expandedStationBoundaries,
                selectedEvsePosition,
                stationItemList,
            ),
        )
        return getNextProvider()?.provide(list) ?: list
    }

    /**
     * Get the station position based on given preselected evse, if none of them fulfill the meaning of preselected evse selected it will return the first station (0).
     * Without a preselected evse the first station (0) is returned.
     */
    private fun getExpandedStationPosition(
        chargingPoint: ChargingPoint,
        preSelectedEvseData: ChargingEvseData?,
    ): Int {
        if (preSelectedEvseData != null) {
            // This is a linear search in which the first station whose evses contain the
            // preselected EVSE wins. If the same EVSE appears in two stations, the earlier one is
            // expanded.
            chargingPoint.stations.forEachIndexed { index, chargingStationData ->
                if (chargingStationData.evses.contains(preSelectedEvseData)) {
                    return index
                }
            }
            return DEFAULT_PRESELECTED_VIEW_POSITION
        }
        return 0
    }

    /**
     * Get the selected evse position
     */
    private fun getSelectedEvsePosition(
        chargingPoint: ChargingPoint,
        preSelectedEvseData: ChargingEvseData?,
    ): Int {
        if (preSelectedEvseData != null) {
            // Recomputes the expanded station and returns the EVSE's index within it. When the
            // EVSE is in no station, the lookup falls back to station 0, indexOf returns -1, and
            // coerceAtLeast turns that into 0.
            return chargingPoint.stations[getExpandedStationPosition(
                chargingPoint,
                preSelectedEvseData,
            )].evses.indexOf(preSelectedEvseData).coerceAtLeast(0)
        }
        return DEFAULT_PRESELECTED_VIEW_POSITION
    }

    @Suppress("DestructuringDeclarationWithTooManyEntries")
    private fun getStationItemsWithGivenPositionExpanded(
        stationPosition: Int,
        selectedEvsePosition: Int,
        stationItemList: List<StationItem>,
    ): Array<MultipleRecyclerItem> {
        val modelList: MutableList<MultipleRecyclerItem> = ArrayList()
        // Guards the index lookup. If stationPosition is past the end, the payment, EVSE and
        // tariff callbacks do not run and an empty array is returned.
        if (stationItemList.size > stationPosition) {
            val selectedStationItem = stationItemList[stationPosition]
            // This must run before EvsesItem is built, because stationHasRemoteAuthentication is
            // read from paymentItem below and needs to reflect the selected station.
            paymentItem.update(selectedStationItem.stationData)
            modelList.addAll(stationItemList)
            // Only the selected station's row is marked active here.
            selectedStationItem.active.value = true
            // The start button needs both the service check and the button feature key, and
            // isMmChargeServiceAvailable is also passed on its own. selectedEvsePosition picks the
            // preselected EVSE in this station's list.
            val showEvses = EvsesItem(
                selectedStationItem.stationData.evses,
                startChargingButton,
                application,
                evseSelectedListener = evseSelectedListener,
                vehicleDataProvider,
                activeChargingSession = activeChargingSession,
                chargingCostsFetcher,
                selectedEvsePosition,
                paymentItem.stationHasRemoteAuthentication,
                isChaDemoCardEnabled = isChaDemoCardEnabled(),
                isStartChargingButtonEnabled = isMmChargeServiceAvailable() && isStartButtonAllowed(),
                isMmChargeServiceAvailable = isMmChargeServiceAvailable(),
            )
            currentEvseSetter(showEvses)
            // Inserts the EVSE list right under its station, which shifts every later station down
            // by one.
            modelList.add(stationPosition + 1, showEvses)
            // Now that the EVSE item sits between them, the next station is two slots after the
            // selected one. For example, with stations [S0, S1, S2] and position 1, the list
            // becomes [S0, S1, E, S2] and S2 at index 3 loses its divider. For the last station,
            // getOrNull returns null and nothing changes.
            val stationItem = modelList.getOrNull(stationPosition + STATION_ITEM_INDEX_DISTANCE_WITH_CONTENT_BETWEEN)
            if (stationItem is StationItem) {
                stationItem.hasDivider.value = false
            }
            // Runs last, once the list is assembled, using the same station data that was given to
            // paymentItem.
            tariffItemUpdater(selectedStationItem.stationData)
        }
        return modelList.toTypedArray()
    }

    companion object {
        private const val DEFAULT_PRESELECTED_VIEW_POSITION = 0
        private const val STATION_ITEM_INDEX_DISTANCE_WITH_CONTENT_BETWEEN = 2
    }
}
