/*
 * Immutable appointment data keyed by the vehicle's vin instead of an appointment id.
 */
package com.ixtatia.mycar.usfeature.history.repository

import java.time.OffsetDateTime

/**
 * Unlike Appointment, most fields are non-null; only emailAddress, phoneNumber and dmsNotes may be
 * null, and no field has a default.
 */
data class AppointmentInfo(
    val vin: String,
    val firstName: String,
    val lastName: String,
    val transportType: String,
    val advisorId: String,
    val date: OffsetDateTime,
    val comment: String,
    val emailAddress: String?,
    val phoneNumber: String?,
    val servicePackage: List<ServicePackage>,
    val services: List<Service>,
    val tellUsMore: TellUsMore,
    val dmsNotes: String?,
    val valet: Valet
)
