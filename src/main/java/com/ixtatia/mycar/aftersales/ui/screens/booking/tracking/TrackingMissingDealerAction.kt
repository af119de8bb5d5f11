package com.ixtatia.mycar.aftersales.ui.screens.booking.tracking

/**
 * The answers to the missing service partner dialog that are tracked.
 */
enum class TrackingMissingDealerAction {
    ADD,
    CANCEL
}
