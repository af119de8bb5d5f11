/*
 * Categories of failure when cancelling a parking booking.
 */
package com.ixtatia.mycar.screen.transaction.model

enum class ParkingCancellationError {
    GENERAL_ERROR,
    CANCELLATION_NOT_POSSIBLE,
    CANCELLATION_TIME_ELAPSED,
}
