/*
 * Recycler item model for the free-order row: it carries one click callback and an observable
 * orderInProgress flag that starts false, and binds itself under BR.item with the order-free
 * layout.
 */
package com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding.item

import androidx.databinding.ObservableField

import com.ixtatia.ris.enterprise.mymap.BR
import com.ixtatia.ris.enterprise.mymap.R
import com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem

class ParkingOrderFreeInfoItem(
    val clicked: () -> Unit
) : MultipleRecyclerItem() {

    val orderInProgress: ObservableField<Boolean> = ObservableField(false)

    override val layoutRes: Int get() {
        return R.layout.item_parking_onboarding_order_free
    }

    override val modelId: Int get() {
        return BR.item
    }

    fun onClick() {
        orderInProgress.set(false)
        clicked()
    }

}
