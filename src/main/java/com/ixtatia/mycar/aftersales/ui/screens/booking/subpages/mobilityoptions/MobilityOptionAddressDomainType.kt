package com.ixtatia.mycar.aftersales.ui.screens.booking.subpages.mobilityoptions

/**
 * Which addresses a mobility option asks the customer for.
 */
enum class MobilityOptionAddressDomainType {
    None,
    PickUp,
    Deliver,
    PickUpAndDeliver
}
