/*
 * States of a parking; the parking mapper matches them by exact name, otherwise null.
 */
package com.ixtatia.mbmobilesdk.service.transactions.domain.model.parking

enum class ParkingTransactionStatus {
    BOOKED,
    CANCELLED,
    ONGOING,
    ENDED,
    INITIATED,
    UNKNOWN
}
