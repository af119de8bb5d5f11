package com.ixtatia.mycar.aftersales.ui.screens.booking.subpages.mobilityoptions

/**
 * Which addresses a mobility option asks the customer for.
 */
sealed class MobilityOptionAddressDomainType {
    data object None : MobilityOptionAddressDomainType()
    data object PickUp : MobilityOptionAddressDomainType()
    data object Deliver : MobilityOptionAddressDomainType()
    data object PickUpAndDeliver : MobilityOptionAddressDomainType()
}
