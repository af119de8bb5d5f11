/*
 * Groups recycler items that are already built into one footer row. The list is passed straight to
 * the MutableLiveArrayList constructor, with no mapping or trimming.
 */
package com.ixtatia.ris.enterprise.mymap.ui.parking.items

import com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList
import com.ixtatia.ris.enterprise.mymap.BR
import com.ixtatia.ris.enterprise.mymap.R
import com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem

class ParkingDetailFooterItem(list: List<MultipleRecyclerItem>) : MultipleRecyclerItem() {
    val parkingFooterList = MutableLiveArrayList<MultipleRecyclerItem>(list)

    override val layoutRes: Int get() = R.layout.item_parking_footer_details
    override val modelId: Int get() = BR.item
}
