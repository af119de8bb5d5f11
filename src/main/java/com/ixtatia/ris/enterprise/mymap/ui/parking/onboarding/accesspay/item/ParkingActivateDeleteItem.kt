/*
 * Recycler item for a parking card row with activate and delete actions. Its two methods forward
 * taps to the caller's callbacks. Two observable progress flags start false and let the bound
 * layout react when the caller toggles them through the update methods.
 */
package com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding.accesspay.item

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

    val activateInProgress = ObservableField(false)
    val deletionInProgress = ObservableField(false)

    /**
     * The layout must declare a binding variable named item to receive this object.
     */
    override val modelId: Int get() = BR.item

    override val layoutRes: Int get() = R.layout.item_parking_onboarding_activate_delete

    fun onClick() = clicked()

    fun onDeleteClicked() = deletionClicked()

    fun updateActivateInProgress(inProgress: Boolean) {
        activateInProgress.set(inProgress)
    }

    fun updateDeletionInProgress(inProgress: Boolean) {
        deletionInProgress.set(inProgress)
    }
}
