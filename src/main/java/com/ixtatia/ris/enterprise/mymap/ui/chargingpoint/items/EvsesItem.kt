/*
 * Shows the charge points (EVSEs) of a charging station as one list item that holds an EvseV1Item
 * per EVSE. The items are built once, sorted by cpoEvseId, and one of them is selected at once,
 * which also notifies the listener. Every child shares this item's loadingTariff flag and calls
 * back into deselectAll. The child's selection then clears its siblings. postPricing later hands
 * prices and estimated costs to each child and derives one tariff style for the whole list.
 */
package com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList
import com.ixtatia.ris.enterprise.mymap.BR
import com.ixtatia.ris.enterprise.mymap.R
import com.ixtatia.ris.enterprise.mymap.data.remote.VehicleDataProvider
import com.ixtatia.ris.enterprise.mymap.domain.costs.ChargingCostsFetcher
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingEvseData
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingSessionResult
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingStationData
import com.ixtatia.ris.enterprise.mymap.features.charging.pricing.EstimatedCostsForEvse
import com.ixtatia.ris.enterprise.mymap.features.charging.pricing.FlatPricingData
import com.ixtatia.ris.enterprise.mymap.ui.charging2.items.EvseItem
import com.ixtatia.ris.enterprise.mymap.ui.charging2.items.StartChargingSessionButton
import com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData
import com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem

class EvsesItem(
    evses: List<ChargingEvseData>,
    startChargingSession: StartChargingSessionButton.StartChargingSession,
    context: Context,
    evseSelectedListener: OnEvseSelectedListener,
    vehicleDataProvider: VehicleDataProvider,
    activeChargingSession: MutableLiveData<ChargingSessionResult>,
    chargingCostsFetcher: ChargingCostsFetcher,
    preSelectedPosition: Int = 0,
    hasRemoteAuthentication: Boolean,
    isChaDemoCardEnabled: Boolean,
    isStartChargingButtonEnabled: Boolean,
    isMmChargeServiceAvailable: Boolean,
) : MultipleRecyclerItem() {
    /**
     * Callbacks for the screen: which EVSE was picked and which parking prices apply.
     */
    interface OnEvseSelectedListener {
        fun onEvseSelected(item: EvseItem, station: ChargingStationData? = null)
        fun updateParkingCosts(parkingCosts: List<FlatPricingData>)
    }

    override val modelId: Int get() = BR.item
    override val layoutRes: Int get() = R.layout.item_charging_point_evses

    val isMmChargeService = isMmChargeServiceAvailable

    /**
     * Starts at the requested position.
     */
    val selectedIndex = NonNullableLiveData(preSelectedPosition)
    /**
     * Declared before evses for the same reason: every EvseV1Item receives this instance as
     * loadingTariff.
     */
    val loadingTariff: NonNullableLiveData<Boolean> = NonNullableLiveData(false)
    val chargingTariffStyle: NonNullableLiveData<Int> = NonNullableLiveData(0)
    val isChargingActive: NonNullableLiveData<Boolean> = NonNullableLiveData(false)

    /**
     * Because the list is sorted before selection, preSelectedPosition and findEvseIndex both
     * count in cpoEvseId order.
     */
    val evses = MutableLiveArrayList<EvseV1Item>().apply {
        addAllAndDispatch(evses.map {
            EvseV1Item(
                evseData = it,
                loadingTariff = loadingTariff,
                isStartChargingButtonEnabled = isStartChargingButtonEnabled,
                isMmChargeServiceAvailable = isMmChargeService,
                deselectAll = this@EvsesItem::deselectAll,
                context = context,
                evseSelectedListener = evseSelectedListener,
                isChaDemoCardEnable = isChaDemoCardEnabled,
                hasRemoteAccess = hasRemoteAuthentication,
                chargingCostsFetcher = chargingCostsFetcher,
                activeChargingSession = activeChargingSession,
                vehicleDataProvider = vehicleDataProvider,
                startChargingSession = startChargingSession
            )
        }.sortedBy { it.evseData.cpoEvseId })
        // Falls back to the first item when the position is out of range. For example, with 3
        // EVSEs and position 5, index 0 is selected. An empty list selects nothing and never calls
        // the listener.
        if (value.size > preSelectedPosition) {
            val itemToSelect = value[preSelectedPosition]
            itemToSelect.selected.value = true
            evseSelectedListener.onEvseSelected(itemToSelect)
        } else {
            value.firstOrNull()?.apply {
                selected.value = true
                evseSelectedListener.onEvseSelected(this)
            }
        }
    }

    /**
     * Ends the shared loading state, updates every EVSE's prices, and matches each EVSE to its
     * estimated cost by id.
     */
    fun postPricing(
        generalCosts: List<FlatPricingData>,
        chargingCosts: List<FlatPricingData>,
        estimatedCosts: List<EstimatedCostsForEvse>,
    ) {
        loadingTariff.value = false
        var maxStyleValue = 0
        // Each updatePricing call returns a style number, and the highest one is kept.
        evses.value.forEach { item ->
            val itemStyleType = item.updatePricing(generalCosts, chargingCosts)
            if (itemStyleType > maxStyleValue) {
                maxStyleValue = itemStyleType
            }

            // Passes null when no estimate has this EVSE's id.
            val estimatedCost = estimatedCosts.find { it.id == item.evseData.id }
            item.updateEstimatedCost(estimatedCost)
        }
        // The published style is the maximum minus one. For example, styles 1, 3 and 2 post 2.
        // With no EVSEs, or with every style at 0 or below, it posts -1.
        maxStyleValue -= 1
        // The style goes through postValue, so it arrives later on the main thread, while
        // loadingTariff changes at once.
        chargingTariffStyle.postValue(maxStyleValue)
    }

    /**
     * Passed to each EvseV1Item and called when it becomes selected. It clears all other items,
     * and the excluded item's own flag is left as it is.
     */
    internal fun deselectAll(exclude: EvseV1Item) {
        // Works on a copy, so removing the excluded item does not change the displayed list.
        // remove only drops its first occurrence.
        evses.value.toMutableList().also {
            it.remove(exclude)
        }.forEach { evse ->
            evse.selected.value = false
        }
    }

    fun updateButtonVehicleChargingState(isVehicleCharging: Boolean) {
        evses.value.forEach { evseItem ->
            evseItem.startChargingButtonItem.isVehicleCharging.value = isVehicleCharging
        }
    }

    /**
     * Returns the first matching position in the sorted list, or -1 if no EVSE has this id.
     */
    fun findEvseIndex(cpoEvseId: String?): Int {
        evses.value.forEachIndexed { index, item ->
            if (item.evseData.cpoEvseId == cpoEvseId) {
                return index
            }
        }
        return -1
    }

    /**
     * The position must be a valid index; a -1 from findEvseIndex has to be checked first. The
     * choice then goes through the item's own snap handling.
     */
    fun selectEvseIndex(position: Int) {
        val item = evses.value[position]
        item.onItemSnapped()
    }
}
