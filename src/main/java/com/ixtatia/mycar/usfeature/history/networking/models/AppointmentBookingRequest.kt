/*
 * Gson request body that books an appointment; contact details, vehicle, services and date are
 * required, the rest default to null.
 */
package com.ixtatia.mycar.usfeature.history.networking.models

import com.google.gson.annotations.SerializedName

data class AppointmentBookingRequest(
    val firstName: String,
    val lastName: String,
    val emailAddress: String,
    val phoneNumber: String,
    val vehicle: Vehicle,
    val services: List<ServiceRequest>,
    val servicePackage: ServiceRequest? = null,
    @SerializedName("appointmentDateTimeLocal")
    val dateTime: String,
    val comment: String? = null,
    val dmsNotes: String? = null,
    val advisorId: String? = null,
    val transportType: String? = null,
    @SerializedName("tellusMore")
    val tellUsMore: BookingTellUsMoreRequest? = null,
    val valet: Valet? = null
)
