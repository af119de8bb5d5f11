/*
 * Shows the pickup and delivery address selection for one booking item inside an animated
 * visibility block. The class stores the item's address data and callbacks, and its invoke
 * extension on AnimatedVisibilityScope hands them to AddressSelectionSection. Values are filled in
 * where they may be null, and every callback is passed through unchanged.
 */
package com.ixtatia.mycar.aftersales.ui.screens.booking.widgets

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.ixtatia.mycar.aftersales.data.domain.model.booking.MobilityOptionAddress
import com.ixtatia.mycar.aftersales.ui.screens.booking.subpages.mobilityoptions.MobilityOptionAddressDomainType

internal class BookingItemCardAnimatedContent(
    private val isDifferentDeliveryAddressEnable: Boolean?,
    private val pickUpAddressTitle: String?,
    private val objectId: String,
    private val addressesType: MobilityOptionAddressDomainType,
    private val pickUpAddress: MobilityOptionAddress,
    private val deliveryAddress: MobilityOptionAddress,
    private val onUseDifferentAddress: (Boolean) -> Unit,
    private val onClickDeliverAddressToggle: (String, Boolean) -> Unit,
    private val onPickupAddressChange: (MobilityOptionAddress) -> Unit,
    private val onDeliveryAddressChange: (MobilityOptionAddress) -> Unit,
) {
    @Composable
    fun AnimatedVisibilityScope.invoke() {
        // A null isDifferentDeliveryAddressEnable is passed on as false, so the different-address
        // option starts off. A null pickUpAddressTitle is passed on as an empty string, so
        // AddressSelectionSection never receives null for either value.
        AddressSelectionSection(
            modifier = Modifier,
            mobilityOptionId = objectId,
            type = addressesType,
            deliveryAddressEnable = isDifferentDeliveryAddressEnable ?: false,
            pickUpAddressTitle = pickUpAddressTitle ?: "",
            pickUpAddress = pickUpAddress,
            deliveryAddress = deliveryAddress,
            onUseDifferentAddress = onUseDifferentAddress,
            onClickDeliverAddressToggle = onClickDeliverAddressToggle,
            onPickupAddressChange = onPickupAddressChange,
            onDeliveryAddressChange = onDeliveryAddressChange,
        )
    }
}
