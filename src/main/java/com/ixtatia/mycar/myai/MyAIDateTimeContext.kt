/*
 * Holds optional time, date, date-range and day-of-week fields, each null unless set.
 */
package com.ixtatia.mycar.myai

import kotlinx.serialization.Serializable

@Serializable
data class MyAIDateTimeContext(
    val time: MyAITime? = null,
    val date: MyAIDate? = null,
    val dateRange: MyAIDateRange? = null,
    val daysOfWeek: Int? = null
)
