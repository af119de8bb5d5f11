/*
 * Carries a vehicle VIN, an opcode, optional request details and an inclusive-looking start and
 * end date for an availability query.
 */
package com.ixtatia.mycar.usfeature.history.repository

import java.time.LocalDate

data class AvailabilitiesInfo(
    val vin: String,
    val opcode: String,
    val servicePackage: String?,
    val tellUsMore: String?,
    val advisorId: String?,
    val transportType: String?,
    val lookUpStartDate: LocalDate,
    val lookUpEndDate: LocalDate
)
