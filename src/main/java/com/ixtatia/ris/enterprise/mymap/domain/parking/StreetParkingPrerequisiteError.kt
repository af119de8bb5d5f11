/*
 * Describes a street parking booking prerequisite error, with the error type defaulting to
 * UNKNOWN.
 */
package com.ixtatia.ris.enterprise.mymap.domain.parking

data class StreetParkingPrerequisiteError(
    val bookingErrorType: BookingErrorType = BookingErrorType.UNKNOWN,
    val oneWebUrl: String?,
    val licensePlateRegex: String?,
    val licensePlateSample: String?
)
