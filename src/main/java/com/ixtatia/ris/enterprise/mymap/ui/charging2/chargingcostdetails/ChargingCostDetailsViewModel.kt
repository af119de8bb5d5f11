/*
 * Holds the cost rows for the dialog, built once at creation from the price list. It also holds a
 * one-shot close event that the view observes.
 */
package com.ixtatia.ris.enterprise.mymap.ui.charging2.chargingcostdetails

import androidx.lifecycle.ViewModel
import com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList
import com.ixtatia.ris.enterprise.mymap.features.charging.pricing.v2.PriceElement
import com.ixtatia.ris.enterprise.mymap.ui.charging2.chargingcostdetails.items.CostItem
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveEvent

class ChargingCostDetailsViewModel(
    pricingList: List<PriceElement>,
) : ViewModel() {

    val costItems: MutableLiveArrayList<CostItem> = MutableLiveArrayList()
    val closeEvent = MutableLiveEvent<Unit>()

    init {
        prepareCostDetails(pricingList)
    }

    fun onClose() {
        closeEvent.sendEvent(Unit)
    }

    private fun prepareCostDetails(pricingList: List<PriceElement>) {
        // Only the element at index 0 is flagged true. For example, three elements give true,
        // false and false, and an empty list adds no rows.
        costItems.addAllAndDispatch(pricingList.mapIndexed { index, priceElement ->
            CostItem(priceElement, index == 0)
        })
    }
}
