/*
 * Holds the screen state for one mobility option: the domain option, whether it is selected, and
 * optional address and price details.
 */
package com.ixtatia.mycar.aftersales.ui.screens.booking.subpages.mobilityoptions

import com.ixtatia.mycar.aftersales.data.domain.model.booking.MobilityOption
import com.ixtatia.mycar.aftersales.data.domain.model.booking.MobilityOptionAddress

/**
 * Only mobilityOption and isSelected must be given; addressType defaults to None,
 * isDeliverAddressEnable defaults to false, and the nullable fields stay null.
 */
data class MobilityOptionItem(
    val mobilityOption: MobilityOption,
    val isSelected: Boolean,
    val addressType: MobilityOptionAddressDomainType = MobilityOptionAddressDomainType.None,
    val pickUpAddressTitle: String? = null,
    val pickUpAddress: MobilityOptionAddress? = null,
    val deliveryAddress: MobilityOptionAddress? = null,
    val isDeliverAddressEnable: Boolean = false,
    val formattedPrice: String? = null
)
