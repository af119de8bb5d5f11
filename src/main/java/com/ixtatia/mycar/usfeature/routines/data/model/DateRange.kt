/*
 * Bounds a period by start and end dates, each with a time, plus an integer days-of-week value.
 */
package com.ixtatia.mycar.usfeature.routines.data.model

data class DateRange(
    val typeName: String,
    val startDate: Date,
    val startTime: Time,
    val endDate: Date,
    val endTime: Time,
    val daysOfWeek: Int
)
