package com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding.accesspay.item

import androidx.databinding.ObservableField
import com.ixtatia.ris.enterprise.mymap.BR
import com.ixtatia.ris.enterprise.mymap.R
import com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem

/**
 * Card of the license plate recognition of access and pay: whether it is active, whether the plate is valid, and
 * the plate; its buttons activate, deactivate and edit the plate.
 */
class ParkingLicenseActivateDeactivateItem(
    val isLicensePlateActive: Boolean,
    val isLicensePlateValid: Boolean,
    val licensePlate: String?,
    val clicked: () -> Unit,
    val deactivateClicked: () -> Unit,
    val editLicenseClicked: () -> Unit
) : MultipleRecyclerItem() {

    val activateInProgress = ObservableField(false)
    val deactivationInProgress = ObservableField(false)

    override val modelId = BR.item

    override val layoutRes = R.layout.item_parking_onboarding_license_activate_deactivate

    fun onClick() = clicked()

    fun onDeactivateClicked() = deactivateClicked()

    fun onEditLicenseClicked() = editLicenseClicked()

    fun updateActivateInProgress(inProgress: Boolean) {
        activateInProgress.set(inProgress)
    }
}
