package com.ixtatia.mycar.aftersales.ui.screens.booking.subpages.mobilityoptions

/**
 * The main button of the mobility options page: its label and whether it is enabled or loading.
 */
sealed interface MobilityOptionCta {
    val text: String
    val enabled: Boolean
    val loading: Boolean
}
