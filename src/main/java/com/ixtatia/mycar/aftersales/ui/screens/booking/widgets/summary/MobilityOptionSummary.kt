/*
 * Describes a chosen mobility option in the summary; both addresses default to null.
 */
package com.ixtatia.mycar.aftersales.ui.screens.booking.widgets.summary

data class MobilityOptionSummary(
    val title: String,
    val formattedPrice: String,
    val pickUpAddress: String? = null,
    val deliveryAddress: String? = null
)
