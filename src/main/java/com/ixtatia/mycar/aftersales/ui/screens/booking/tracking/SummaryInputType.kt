package com.ixtatia.mycar.aftersales.ui.screens.booking.tracking

/**
 * The text fields of the booking summary whose edits are tracked.
 */
enum class SummaryInputType {
    EMAIL,
    PHONE_NUMBER,
    MILEAGE,
    LICENSE_PLATE
}
