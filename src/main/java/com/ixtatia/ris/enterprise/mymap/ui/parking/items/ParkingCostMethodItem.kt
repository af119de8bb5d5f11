/*
 * Builds one recycler row for a parking payment method: the payment text, and an icon drawable
 * chosen from the payment type string. Both are wrapped in LiveData so the
 * item_parking_payment_method layout can bind them through this object under the BR.item variable.
 */
package com.ixtatia.ris.enterprise.mymap.ui.parking.items

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.lifecycle.MutableLiveData
import com.ixtatia.ris.enterprise.mymap.BR
import com.ixtatia.ris.enterprise.mymap.R
import com.ixtatia.ris.enterprise.mymap.domain.parking.ParkingMethodTypesIcon
import com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem

class ParkingCostMethodItem(
    context: Context,
    paymentText: String?,
    paymentType: String?
) : MultipleRecyclerItem() {

    override val layoutRes = R.layout.item_parking_payment_method
    override val modelId = BR.item

    val body = MutableLiveData(paymentText)

    /**
     * The icon is resolved once, at construction. The context is only a constructor parameter and
     * is not kept, so a different type needs a new item.
     */
    val costMethodTypeIcon = MutableLiveData(context.getDrawable(getParkingMethodIcon(paymentType)))

    /**
     * Checks the type against each ParkingMethodTypesIcon entry in turn with string equality and
     * returns the first match's icon. A type that matches no entry falls through to the cards
     * drawable.
     */
    private fun getParkingMethodIcon(paymentType: String?): Int {
        return if (paymentType == ParkingMethodTypesIcon.COINS.type) {
            ParkingMethodTypesIcon.COINS.icon
        } else if (paymentType == ParkingMethodTypesIcon.NOTES.type) {
            ParkingMethodTypesIcon.NOTES.icon
        } else if (paymentType == ParkingMethodTypesIcon.CARDS.type) {
            ParkingMethodTypesIcon.CARDS.icon
        } else if (paymentType == ParkingMethodTypesIcon.CHECK.type) {
            ParkingMethodTypesIcon.CHECK.icon
        } else if (paymentType == ParkingMethodTypesIcon.EFTPOS.type) {
            ParkingMethodTypesIcon.EFTPOS.icon
        } else if (paymentType == ParkingMethodTypesIcon.MOBILE.type) {
            ParkingMethodTypesIcon.MOBILE.icon
        } else {
            R.drawable.ic_parking_payment_cards // Default icon
        }
    }
}
