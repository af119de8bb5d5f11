/*
 * Builds the charging-points section of a pool overview. Its content list holds either a short
 * preview of EVSE rows or one selected EVSE detail item. Construction flattens every station's
 * EVSEs, sets the title and the show-more flag, and fills the content. Each reservation state that
 * chargingApi emits later rebuilds the content, with the assigned EVSE moved to the front. A row
 * tap, a dialog pick, a preset EVSE or preSelectEvse all go through onChargePointSelected, which
 * replaces the content with one item from evseItemFactory.
 */
package com.ixtatia.ris.enterprise.mymap.ui.charging2.items

import android.content.Context
import com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList
import com.ixtatia.ris.enterprise.mymap.BR
import com.ixtatia.ris.enterprise.mymap.R
import com.ixtatia.ris.enterprise.mymap.domain.ContentProviderType
import com.ixtatia.ris.enterprise.mymap.domain.costs.ChargingCostsFetcher
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingEvseData
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingReservationAvailabilityProvider
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingStationData
import com.ixtatia.ris.enterprise.mymap.features.search.model.ChargingApi
import com.ixtatia.ris.enterprise.mymap.navigation.MapNavigator
import com.ixtatia.ris.enterprise.mymap.ui.charging2.EvseChargingContext
import com.ixtatia.ris.enterprise.mymap.ui.charging2.TimeFormatter
import com.ixtatia.ris.enterprise.mymap.ui.charging2.chargingpointslist.ChargingPointsDialogFactory
import com.ixtatia.ris.enterprise.mymap.ui.charging2.provider.EvseItemFactory
import com.ixtatia.ris.enterprise.mymap.ui.charging2.qrhelper.StationDetailQrHelper
import com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items.EvsesItem
import com.ixtatia.ris.enterprise.shared.extension.toLocalizedString
import com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData
import com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ChargingPointsItem(
        private val stations: List<ChargingStationData>,
        private val poolId: String,
        private val preSelectedEvseData: ChargingEvseData?,
        private val providerType: ContentProviderType?,
        private val navigator: MapNavigator,
        private val coroutineScope: CoroutineScope,
        private val evseItemFactory: EvseItemFactory,
        private val context: Context,
        private val evseSelectedListener: EvsesItem.OnEvseSelectedListener,
        private val stationDetailQrHelper: StationDetailQrHelper,
        private val chargingPointsDialogFactory: ChargingPointsDialogFactory = ChargingPointsDialogFactory(),
        isQrScanEnabled: Boolean,
        private val timeFormatter: TimeFormatter,
        private val chargingApi: ChargingApi,
        private val chargingCostsFetcher: ChargingCostsFetcher,
        private val isTeslaStation: Boolean,
        private val chargingReservationAvailabilityProvider: ChargingReservationAvailabilityProvider,
) : MultipleRecyclerItem() {

    /**
     * Shows the EVSE count summed over all stations, computed once at construction.
     */
    val title: NonNullableLiveData<String>
    /**
     * Starts true only when more than SHOW_STATION_COUNT EVSEs exist, and any selection sets it to
     * false.
     */
    val isShowMoreVisible: NonNullableLiveData<Boolean>
    /**
     * Rewritten on each selection, and true only when the pool's sole EVSE was chosen through
     * addInitialItems or preSelectEvse.
     */
    val isSingleEvse = NonNullableLiveData(false)
    /**
     * Holds either up to two ChargingPointItem rows or exactly one EVSE item, and each rebuild
     * clears it first.
     */
    val content: MutableLiveArrayList<MultipleRecyclerItem> = MutableLiveArrayList()
    /**
     * Becomes true on the first selection and is not set back to false anywhere in this class.
     */
    val chargePointSelected = NonNullableLiveData(false)
    val isQrScanButtonVisible = NonNullableLiveData(isQrScanEnabled)

    override val modelId: Int get() = BR.item
    override val layoutRes: Int get() = R.layout.item_charging_points_overview

    init {
        val evses = mutableListOf<ChargingEvseData>()
        stations.forEach { evses.addAll(it.evses) }

        // Example: two stations with 3 and 1 EVSEs put a count of 4 into the title.
        title = NonNullableLiveData(context.getString(R.string.mystar_charging_pool_details_charging_points_title, evses.size.toLocalizedString()))
        // With that 4-EVSE pool, 4 > 2, so the show-more control starts visible.
        isShowMoreVisible = NonNullableLiveData(evses.size > SHOW_STATION_COUNT)

        addInitialItems()

        // whenever a reservation station state change was received, we should update the initial list to show / hide reservations again for the selected EVSE
        // as soon as the evseList is showing, we want to react to the changes and update
        // the list items.
        coroutineScope.launch {
            // Collects for as long as coroutineScope lives, so each new state rebuilds the content
            // and replaces any charge point chosen meanwhile.
            chargingApi.reservationStationState.collect {
                addInitialItems(it.assignedCpoEvseId)
            }
        }
    }

    /**
     * Opens the full list dialog with every station, and an entry picked there is routed back into
     * onChargePointSelected.
     */
    fun onShowMoreClicked() {
        navigator.showLeafPage(
                chargingPointsDialogFactory.create(
                        poolId,
                        stations,
                        ::onChargePointSelected,
                        providerType,
                        stationDetailQrHelper))
    }

    fun onChargeViaQrCodeClicked() {
        navigator.showQrCodeLeafPage(stationDetailQrHelper)
    }

    fun preSelectEvse(evseData: ChargingEvseData) {
        val evses = mutableListOf<ChargingEvseData>()
        stations.forEach { evses.addAll(it.evses) }
        // singleEvse is true only when the pool has exactly one EVSE in total.
        onChargePointSelected(createEvseChargeContext(evseData), evses.size == 1)
    }

    internal fun addInitialItems(assignedEVSEId: String? = null) {
        // Clearing first keeps repeated calls from stacking rows.
        content.value.clear()
        // A preset EVSE takes precedence over the assigned id, so every rebuild shows it again.
        if (preSelectedEvseData != null) {
            onChargePointSelected(createEvseChargeContext(preSelectedEvseData), singleEvse = false)
        } else {
            // Sorting on the boolean match in descending order moves the EVSE whose cpoEvseId
            // equals the assigned id to the front, and the stable sort keeps the rest in station
            // order.
            val allEvses = mutableListOf<ChargingEvseData>()
            stations.forEach { station -> allEvses.addAll(station.evses) }
            // the assigned EVSE comes first
            val sortedEvses = allEvses.sortedByDescending { it.cpoEvseId == assignedEVSEId }

            // A lone EVSE is shown directly as a detail item rather than as a one-row list.
            if (sortedEvses.size == 1) {
                onChargePointSelected(createEvseChargeContext(sortedEvses.first()), singleEvse = true)
            } else {
                showFirstTwoListItems(sortedEvses)
            }
        }
    }

    /**
     * Shows at most SHOW_STATION_COUNT rows, and an empty list adds nothing, so content stays
     * empty.
     */
    private fun showFirstTwoListItems(dataList: List<ChargingEvseData>) {
        val items = dataList.take(SHOW_STATION_COUNT).map {
            // Each row gets onChargePointSelected as its callback, so tapping it swaps the list
            // for that EVSE's detail item.
            ChargingPointItem(::onChargePointSelected,
                    createEvseChargeContext(it),
                    coroutineScope,
                    context.resources,
                    reservationTimeFormatter = timeFormatter,
                    chargingApi = chargingApi,
                    chargingCostsFetcher = chargingCostsFetcher,
                    chargingReservationAvailabilityProvider = chargingReservationAvailabilityProvider)
        }

        val lastItem = items.lastOrNull()
        // The last divider hides only when no QR button follows and no further EVSE exists. For
        // example, 2 EVSEs with QR off hides it, while 3 EVSEs keep it.
        lastItem?.hideDivider?.value = !isQrScanButtonVisible.value && (dataList.size <= SHOW_STATION_COUNT)
        content.addAllAndDispatch(items)
    }

    /**
     * helper method to convert a given [ChargingEvseData] into an [EvseChargingContext].
     * this will provide the necessary EvseChargingContext objects to represent a EVSE inside
     * the charging overview list.
     */
    private fun createEvseChargeContext(evseData: ChargingEvseData): EvseChargingContext {
        return EvseChargingContext(poolId, evseData, providerType)
    }

    /**
     * place the related charging overview item instance on the item list.
     */
    private fun onChargePointSelected(evseChargingContext: EvseChargingContext, singleEvse: Boolean = false) {
        content.value.clear()

        // Matches on station id, and stationData is null when no station has the EVSE's stationId,
        // which is passed on as is.
        val stationData = stations.find { it.id == evseChargingContext.evseData.stationId }
        // create item instance.
        val evseItem = evseItemFactory.getEvseItem(evseChargingContext, stationData, chargingApi, isTeslaStation)

        // notify interested other party who is able to update their depending state objects.
        evseSelectedListener.onEvseSelected(evseItem, stationData)

        isSingleEvse.value = singleEvse
        isShowMoreVisible.value = false
        chargePointSelected.value = true

        // add the instance to the item list.
        content.addAndDispatch(evseItem)
    }

    companion object {
        /**
         * Number of EVSE rows previewed before the show-more control becomes visible.
         */
        private const val SHOW_STATION_COUNT = 2
    }
}
