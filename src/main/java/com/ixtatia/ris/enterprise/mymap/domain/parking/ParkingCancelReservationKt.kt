@file:JvmName("ParkingCancelReservationKt")

package com.ixtatia.ris.enterprise.mymap.domain.parking

import com.ixtatia.mmparkinglib.offstreet.network.response.CancelBookingResponse

/**
 * Mapper used to convert cancel booking Response into its domain class
 */
fun CancelBookingResponse.convertTo(): ParkingCancelReservation{
    // Only successMessage is copied into the domain object.
    return ParkingCancelReservation(
            message = this.successMessage
    )
}
