/*
 * Turns a timeslot into a timeslots patch. toReservationUpdate returns null when formatDate gives
 * no value, and toBody wraps the result as a single REPLACE entry.
 */
package com.ixtatia.mycar.aftersales.data.network.models.booking

import com.ixtatia.mycar.aftersales.data.domain.model.booking.TimeslotItem
import com.ixtatia.mycar.aftersales.data.utils.formatDate

internal fun TimeslotItem.toReservationUpdate(): ReservationUpdateTimeslots? =
    this.formatDate()?.let {
        ReservationUpdateTimeslots(it, duration)
    }

internal fun ReservationUpdateTimeslots.toBody(): List<ReservationUpdateBody<ReservationUpdateTimeslots>> {
    return listOf<ReservationUpdateBody<ReservationUpdateTimeslots>>(
        ReservationUpdateBody(
            path = ReservationPaths.TIMESLOTS,
            data = this,
            op = PatchOperation.REPLACE
        )
    )
}
