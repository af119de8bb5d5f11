/*
 * Holds the state for the charging points list: a title with the total count, the visible items,
 * an empty flag and the QR button visibility. update flattens every station's EVSEs into one list
 * of ChargingPointItem, kept as currentList. Each search filters that list again and recomputes
 * the section dividers. A QR scan opens a page with this model as its result listener. The result
 * raises dismissEvent and is passed on to stationDetailQrHelper, which must be set beforehand for
 * the forward to take effect.
 */
package com.ixtatia.ris.enterprise.mymap.ui.charging2.chargingpointslist

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList
import com.ixtatia.ris.enterprise.mymap.R
import com.ixtatia.ris.enterprise.mymap.domain.ChargingPoint
import com.ixtatia.ris.enterprise.mymap.domain.ContentProviderType
import com.ixtatia.ris.enterprise.mymap.domain.costs.ChargingCostsFetcher
import com.ixtatia.ris.enterprise.mymap.features.FeatureVisibilityCheckerAbstraction
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.qrcode.OnQrCodeDialogResult
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingEvseData
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingExtraData
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingReservationAvailabilityProvider
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingStationData
import com.ixtatia.ris.enterprise.mymap.features.charging.StationIdentifiable
import com.ixtatia.ris.enterprise.mymap.features.charging.isQrScanButtonActive
import com.ixtatia.ris.enterprise.mymap.features.search.model.ChargingApi
import com.ixtatia.ris.enterprise.mymap.navigation.MapNavigator
import com.ixtatia.ris.enterprise.mymap.ui.charging2.EvseChargingContext
import com.ixtatia.ris.enterprise.mymap.ui.charging2.TimeFormatter
import com.ixtatia.ris.enterprise.mymap.ui.charging2.items.ChargingPointItem
import com.ixtatia.ris.enterprise.mymap.ui.charging2.qrhelper.StationDetailQrHelper
import com.ixtatia.ris.enterprise.shared.extension.toLocalizedString
import com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData
import com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveEvent
import kotlinx.coroutines.CoroutineScope

class ChargingPointsListViewModel(
    private val resources: Resources,
    private val navigator: MapNavigator,
    featureVisibilityCheckerAbstraction: FeatureVisibilityCheckerAbstraction,
    private val chargingReservationAvailabilityProvider: ChargingReservationAvailabilityProvider,
    private val reservationTimeFormatter: TimeFormatter,
    private val chargingApi: ChargingApi,
    private val chargingCostsFetcher: ChargingCostsFetcher
) : ViewModel(), OnQrCodeDialogResult {

    var stationDetailQrHelper: StationDetailQrHelper? = null
    val title = NonNullableLiveData("")
    val stationsList = MutableLiveArrayList<MultipleRecyclerItem>()
    val dismissEvent = MutableLiveEvent<Unit>()

    /**
     * Null until update runs, so search text typed before then is ignored.
     */
    private var currentList: List<ChargingPointItem>? = null

    /**
     * Starts true and stays true until update reports a non-empty list.
     */
    val hasNoResult = NonNullableLiveData(true)
    val isQrScanButtonVisible =
        NonNullableLiveData(featureVisibilityCheckerAbstraction.isQrScanButtonActive())

    fun update(
        poolId: String,
        stations: List<ChargingStationData>,
        onChargePointSelected: (EvseChargingContext) -> Unit,
        providerType: ContentProviderType?,
        coroutineScope: CoroutineScope
    ) {
        // The count covers the EVSEs of all stations, not the number of stations.
        title.value = resources.getString(
            R.string.mystar_charging_pool_details_charging_points_title,
            stations.flatMap { it.evses }.size.toLocalizedString()
        )

        stationsList.value.clear()
        val evseList = stations.flatMap { chargingStationData -> chargingStationData.evses }

        // A divider closes each group of EVSEs that share a station. For stations A, A, B the
        // dividers are false, true, true, and the lastIndex check forces the final one.
        val list = evseList.mapIndexed { index: Int, evse: ChargingEvseData ->
            val evseChargingContext = EvseChargingContext(poolId, evse, providerType)
            ChargingPointItem(
                onChargePointSelected,
                evseChargingContext,
                coroutineScope,
                resources,
                !isNextEvseFromSameStation(evseList, index, evse) || index == evseList.lastIndex,
                reservationTimeFormatter,
                chargingCostsFetcher,
                chargingApi,
                chargingReservationAvailabilityProvider,
            )
        }

        // Kept unfiltered so every search starts from the full set rather than from the previous
        // result.
        currentList = list
        hasNoResult.value = list.isEmpty()

        stationsList.addAllAndDispatch(list)
    }

    fun updateListBySearchText(searchText: String) {
        currentList?.let { list ->
            stationsList.value.clear()
            // Case-insensitive substring match on each item's title.
            val filteredList = list.filter {
                it.title.value.lowercase().contains(searchText.lowercase())
            }
            // apply changes the shared item objects, so the dividers set here stay on the items in
            // currentList and each later search recomputes them.
            stationsList.addAllAndDispatch(filteredList.mapIndexed { index, item ->
                item.apply {
                    sectionDivider.value =
                        !isNextEvseFromSameStation(filteredList, index, item) || index == filteredList.lastIndex
                }
            })
            // Read back from the published list, which matches filteredList at this point.
            hasNoResult.value = stationsList.value.isEmpty()
        }
    }

    fun onQrCodeScan() {
        // Passes this model as the receiver of the scan result, which arrives in
        // onQrCodeDialogResult.
        navigator.showQrCodeLeafPage(this, true)
    }

    override fun onQrCodeDialogResult(
        foundChargingPoint: ChargingPoint?,
        scannedEvse: ChargingEvseData?,
        chargingExtraData: ChargingExtraData?
    ) {
        // The dismiss event goes out before forwarding, so the list page closes even when no
        // helper was set and the forward does nothing.
        dismissEvent.sendEvent(Unit)
        stationDetailQrHelper?.onQrCodeDialogResult(
            foundChargingPoint, scannedEvse, chargingExtraData
        )
    }

    /**
     * Compares relatedStationId with the following entry. Past the end, getOrNull gives null and
     * the null-safe chain yields false.
     */
    private fun isNextEvseFromSameStation(
        list: List<StationIdentifiable>,
        currentIndex: Int,
        currentEvse: StationIdentifiable
    ): Boolean {
        val nextEvse = list.getOrNull(currentIndex + 1)
        return nextEvse?.let { it.relatedStationId == currentEvse.relatedStationId } == true
    }

}
