package com.ixtatia.mycar.usfeature.history.model

import java.time.LocalDate

/**
 * One past service entry. Date and mileage stay null when absent.
 */
data class VehicleServiceHistoryEvent(
    val id: String,
    val serviceType: String,
    val localDate: LocalDate? = null, // Can be omitted, so it's null
    val mileage: Int? = null // Can be omitted, so it's null
)
