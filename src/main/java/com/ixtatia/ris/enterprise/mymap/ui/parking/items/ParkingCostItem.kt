package com.ixtatia.ris.enterprise.mymap.ui.parking.items

import com.ixtatia.ris.enterprise.mymap.BR
import com.ixtatia.ris.enterprise.mymap.R
import com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem

/** One line of a street parking's costs, as the provider writes it. */
class ParkingCostItem(val costText: String) : MultipleRecyclerItem() {
    override val layoutRes = R.layout.item_parking_costs_item
    override val modelId = BR.item
}
