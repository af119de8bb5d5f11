package com.ixtatia.ris.enterprise.mymap.ui.parking.items

import com.ixtatia.ris.enterprise.mymap.BR
import com.ixtatia.ris.enterprise.mymap.R
import com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem

/**
 * One line of an on-street spot's opening hours, as the parking backend words it.
 */
class ParkingOpeningHourItem(val openingHour: String) : MultipleRecyclerItem() {
    override val layoutRes: Int get() = R.layout.item_parking_openinghours_detail
    override val modelId: Int get() = BR.item
}
