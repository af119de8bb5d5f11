/*
 * Serializable range of optional start and end dates and times, plus an optional daysOfWeek
 * integer.
 */
package com.ixtatia.mycar.myai

import kotlinx.serialization.Serializable

@Serializable
data class MyAIDateRange(val startDate: MyAIDate? = null, val startTime: MyAITime? = null, val endDate: MyAIDate? = null, val endTime: MyAITime? = null, val daysOfWeek: Int? = null)
