/*
 * Turns on-street opening-hour strings into a nested list of ParkingOpeningHourItem rows once at
 * construction and binds that list to the item_parking_openinghours_list layout.
 */
package com.ixtatia.ris.enterprise.mymap.ui.parking.items

import com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList
import com.ixtatia.ris.enterprise.mymap.BR
import com.ixtatia.ris.enterprise.mymap.R
import com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem

class ParkingOpeningHourList(private val onStreetOpeningHourList: List<String>) :
    MultipleRecyclerItem() {

    val parkingOpeningHourList = MutableLiveArrayList<MultipleRecyclerItem>()

    init {
        parkingOpeningHourList.addAllAndDispatch(
            onStreetOpeningHourList.map {
                // Each string is trimmed, and input order is kept. Blank entries still become
                // rows.
                ParkingOpeningHourItem(it.trim())
            }
        )
    }

    override val layoutRes: Int get() = R.layout.item_parking_openinghours_list
    override val modelId: Int get() = BR.item
}
