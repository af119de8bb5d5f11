/*
 * Models a station reservation: the assigned EVSE id, the end time and a status, plus a private id
 * that defaults to a random UUID.
 */
package com.ixtatia.ris.enterprise.mymap.features.charging

import java.time.ZonedDateTime
import java.util.UUID

data class ChargingStationReservation(
    val assignedCpoEvseId: String?,
    val reservationEndTime: ZonedDateTime?,
    val reservationStatus: ChargingStationReservationStatus,
    private val id: UUID? = UUID.randomUUID()
) {
    companion object {
        /**
         * This is a getter, so each read builds a new instance with a fresh random id, and because
         * data class equality includes id, two reads are not equal.
         */
        val ERROR: ChargingStationReservation
            get() = ChargingStationReservation(
                null, null,
                ChargingStationReservationStatus.ERROR
            )
    }
}
