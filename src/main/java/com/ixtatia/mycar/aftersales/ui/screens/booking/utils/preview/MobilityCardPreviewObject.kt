package com.ixtatia.mycar.aftersales.ui.screens.booking.utils.preview

import com.ixtatia.mycar.aftersales.data.domain.model.booking.MobilityOption
import com.ixtatia.ris.enterprise.shared.sdkwrapper.user.Address

/**
 * Sample data of a mobility option card with its pick up and delivery address, for previews.
 */
data class MobilityCardPreviewObject(
    val mobilityOption: MobilityOption,
    val isDeliveryAddressEnable: Boolean,
    val pickUpAddressTitle: String,
    val pickUpAddress: Address?,
    val deliveryAddress: Address?
)
