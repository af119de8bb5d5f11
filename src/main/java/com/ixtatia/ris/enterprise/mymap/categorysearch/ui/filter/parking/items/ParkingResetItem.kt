/*
 * Reset row of the parking filter list. It exposes an isEnabled flag to its layout, starting
 * false, and a click clears that flag before running the onReset callback from its owner.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.ui.filter.parking.items

import androidx.annotation.LayoutRes
import com.ixtatia.ris.enterprise.mymap.categorysearch.BR
import com.ixtatia.ris.enterprise.mymap.categorysearch.R
import com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData
import com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem

class ParkingResetItem(private val onReset: () -> Unit) : MultipleRecyclerItem() {
    val isEnabled = NonNullableLiveData(false)

    @get:LayoutRes
    override val layoutRes: Int get() = R.layout.item_parking_filter_reset

    override val modelId: Int get() = BR.item
    fun onResetClicked() {
        isEnabled.value = false
        onReset()
    }
}
