/*
 * Recycler item model for the activate/delete row: it carries the card's active flag, an optional
 * card number and two callbacks, and binds under BR.item with the activate/delete layout.
 */
package com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding.item

import androidx.databinding.ObservableField

import com.ixtatia.ris.enterprise.mymap.BR
import com.ixtatia.ris.enterprise.mymap.R
import com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem

class ParkingActivateDeleteItem(
    val isCardActive: Boolean,
    val cardNumber: String?,
    val clicked: () -> Unit,
    val deletionClicked: () -> Unit
) : MultipleRecyclerItem() {

    val orderInProgress: ObservableField<Boolean> = ObservableField(false)

    val deletionInProgress: ObservableField<Boolean> = ObservableField(false)

    override val layoutRes: Int get() {
        return R.layout.item_parking_onboarding_activate_delete
    }

    override val modelId: Int get() {
        return BR.item
    }

    /**
     * Sets orderInProgress to true before invoking the callback, so the flag is already set when
     * the callback runs; nothing in this class resets it.
     */
    fun onClick() {
        orderInProgress.set(true)
        clicked()
    }

    fun onDeleteClicked() {
        deletionClicked()
    }

}
