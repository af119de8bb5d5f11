package com.ixtatia.mycar.aftersales.data.domain.model.booking

/**
 * The formatted start and end of one period of timeslots to request.
 */
data class TimeslotRequestInput(
    val fromDate: String,
    val toDate: String
)
