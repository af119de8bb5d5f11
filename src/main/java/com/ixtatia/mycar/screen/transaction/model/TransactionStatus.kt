/*
 * Parking transaction states used by this package's ParkingTransaction model.
 */
package com.ixtatia.mycar.screen.transaction.model

enum class TransactionStatus {
    BOOKED,
    CANCELLED,
    ONGOING,
    ENDED,
    INITIATED,
    UNKNOWN
}
