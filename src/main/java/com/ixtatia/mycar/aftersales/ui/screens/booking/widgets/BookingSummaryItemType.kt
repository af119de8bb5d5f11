package com.ixtatia.mycar.aftersales.ui.screens.booking.widgets

/**
 * How a line of a booking summary card is styled: as a title or as a description.
 */
enum class BookingSummaryItemType {
    TITLE_PRIMARY,
    DESCRIPTION_PRIMARY
}
