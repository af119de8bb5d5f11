/*
 * Turns on-street cost texts into a nested list of ParkingCostItem rows, filled once in init. It
 * also exposes the first-hour tariff and a flag for the cost message to the bound layout.
 */
package com.ixtatia.ris.enterprise.mymap.ui.parking.items

import androidx.lifecycle.MutableLiveData

import com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList
import com.ixtatia.ris.enterprise.mymap.BR
import com.ixtatia.ris.enterprise.mymap.R
import com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem

class ParkingCostList(
    private val onStreetCostTextList: List<String>,
    val firstHourTariff: String?,
    showCostMessage: Boolean,
) : MultipleRecyclerItem() {
    val parkingCostList = MutableLiveArrayList<MultipleRecyclerItem>()
    val showCostMessage = MutableLiveData<Boolean>(showCostMessage)

    init {
        // This must come after parkingCostList is declared, because property initialisers and init
        // blocks run in source order.
        parkingCostList.addAllAndDispatch(createParkingCostList())
    }

    private fun createParkingCostList(): List<ParkingCostItem> =
        onStreetCostTextList.map {
            ParkingCostItem(it.trim())
        }

    /**
     * A null tariff and an empty tariff both count as unavailable.
     */
    fun isFirstHourTariffAvailable() = !firstHourTariff.isNullOrEmpty()
    override val layoutRes: Int get() = R.layout.item_parking_costs_list
    override val modelId: Int get() = BR.item
}
