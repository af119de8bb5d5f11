/*
 * Maps a parking library error code onto a cancellation error: BOOKING_CANNOT_BE_REFUNDED becomes
 * CANCELLATION_TIME_ELAPSED, and every other code becomes GENERAL_ERROR.
 */
package com.ixtatia.mycar.screen.transaction.model

import com.ixtatia.mmparkinglib.shared.network.errorhandler.ParkingErrorCode

fun ParkingErrorCode.convertTo(): ParkingCancellationError = when (this) {
    ParkingErrorCode.BOOKING_CANNOT_BE_REFUNDED -> ParkingCancellationError.CANCELLATION_TIME_ELAPSED
    else -> ParkingCancellationError.GENERAL_ERROR
}
