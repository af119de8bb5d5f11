/*
 * Immutable appointment record whose data class equality compares every field, so two instances
 * with equal values are equal.
 */
package com.ixtatia.mycar.usfeature.history.repository

import java.time.OffsetDateTime

/**
 * Only id and services are required; dealerCode defaults to null, so callers can leave it out.
 */
data class Appointment(
    val id: String,
    val firstName: String?,
    val lastName: String?,
    val transportType: String?,
    val advisorId: String?,
    val date: OffsetDateTime?,
    val comment: String?,
    val emailAddress: String?,
    val phoneNumber: String?,
    val services: List<Service>,
    val tellUsMore: TellUsMore?,
    val valet: Valet?,
    val dealerCode: String? = null
)
