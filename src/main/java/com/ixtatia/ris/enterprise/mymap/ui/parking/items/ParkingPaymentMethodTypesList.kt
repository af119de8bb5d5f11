/*
 * Wraps a list of parking payment method types in one recycler row. The row's layout shows them as
 * a nested list of ParkingCostMethodItem rows, filled once at construction.
 */
package com.ixtatia.ris.enterprise.mymap.ui.parking.items

import android.content.Context

import com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList
import com.ixtatia.ris.enterprise.mymap.BR
import com.ixtatia.ris.enterprise.mymap.R
import com.ixtatia.ris.enterprise.mymap.domain.parking.ParkingMethodTypes
import com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem

class ParkingPaymentMethodTypesList(
    context: Context,
    paymentMethodTypesList: List<ParkingMethodTypes?>
) : MultipleRecyclerItem() {
    val parkingPaymentMethodsTypesList = MutableLiveArrayList<MultipleRecyclerItem>()

    init {
        // Null entries are dropped, and each remaining entry becomes a row carrying its text and
        // its type's name.
        val listItemParking =
            paymentMethodTypesList.filterNotNull()
                .map { ParkingCostMethodItem(context, it.text, it.type.name) }
        parkingPaymentMethodsTypesList.addAllAndDispatch(listItemParking)
    }

    override val layoutRes: Int get() = R.layout.item_parking_paymentmethodtypes_list
    override val modelId: Int get() = BR.item

}
