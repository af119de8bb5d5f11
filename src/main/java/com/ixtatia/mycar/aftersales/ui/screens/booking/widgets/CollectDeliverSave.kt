/*
 * Reads both form states and hands them to onSave. The deliver form is passed only when a
 * different delivery address is enabled or the address type is Deliver.
 */
package com.ixtatia.mycar.aftersales.ui.screens.booking.widgets

import androidx.compose.runtime.MutableState

import com.ixtatia.mycar.aftersales.ui.screens.booking.subpages.mobilityoptions.MobilityOptionAddressDomainType

internal suspend fun collectDeliverSave(
    onSave: (CollectDeliverFormState, CollectDeliverFormState?) -> Unit,
    collectForm: MutableState<CollectDeliverFormState>,
    deliverForm: MutableState<CollectDeliverFormState>,
    isDifferentDeliveryAddressEnable: Boolean,
    addressesType: MobilityOptionAddressDomainType,
) {
    val collectAddress = collectForm.value
    val saveDeliverAddress = deliverForm.value

    // For example, if the switch is off and the type is not Deliver, onSave gets the collect form
    // and null, and deliver edits are dropped.
    onSave(
        collectAddress,
        if (isDifferentDeliveryAddressEnable || addressesType == MobilityOptionAddressDomainType.Deliver)
            saveDeliverAddress
        else null
    )
}
