package com.ixtatia.mycar.screen.leafpage.automatedvaletparking.booking

/**
 * The state of the automated valet parking booking shown on the leaf page.
 */
enum class AVPBookingState {
    LOADING_TRANSACTION,
    NO_TRANSACTION,
    BOOKING_AVAILABLE,
    PARKING_INACTIVE,
    PICKUP
}
