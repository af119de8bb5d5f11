/*
 * Display-only recycler item holding a preformatted orderDate string, bound under BR.item to the
 * order info layout, with no callbacks or observable state.
 */
package com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding.item

import com.ixtatia.ris.enterprise.mymap.BR
import com.ixtatia.ris.enterprise.mymap.R
import com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem

class ParkingOrderInfoItem(
    val orderDate: String
) : MultipleRecyclerItem() {
    override val layoutRes: Int get() {
        return R.layout.item_parking_onboarding_order_info
    }

    override val modelId: Int get() {
            return BR.item
    }

}
