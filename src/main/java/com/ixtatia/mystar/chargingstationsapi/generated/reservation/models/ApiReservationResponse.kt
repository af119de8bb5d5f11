/*
 * Holds a reservation result whose fields are all nullable; reservationEndTime is an
 * OffsetDateTime, which Gson can read only through a type adapter registered for that type.
 */
package com.ixtatia.mystar.chargingstationsapi.generated.reservation.models

import com.google.gson.annotations.SerializedName
import java.time.OffsetDateTime

/**
 * A reservation: the EVSE it holds, until when, and its status.
 */
data class ApiReservationResponse(
    @SerializedName("assignedCpoEvseId")
    val assignedCpoEvseId: kotlin.String? = null,

    @SerializedName("reservationEndTime")
    val reservationEndTime: OffsetDateTime? = null,

    @SerializedName("reservationStatus")
    val reservationStatus: ReservationStatus? = null
) {
    /**
     * ERROR, RESERVATION_ACCEPTED and RESERVATION_FOUND are the only statuses; any other name
     * becomes null.
     */
    enum class ReservationStatus(val value: kotlin.String) {
        @SerializedName("ERROR") ERROR("ERROR"),
        @SerializedName("RESERVATION_ACCEPTED") RESERVATION_ACCEPTED("RESERVATION_ACCEPTED"),
        @SerializedName("RESERVATION_FOUND") RESERVATION_FOUND("RESERVATION_FOUND");

        override fun toString(): kotlin.String = value
    }
}
