package com.ixtatia.mycar.aftersales.ui.screens.booking.widgets

/**
 * Contains the data of a booking summary item for previews.
 */
internal data class PreviewBookingSummaryItem(
    val title: String,
    val description: String,
    val price: String?,
)
