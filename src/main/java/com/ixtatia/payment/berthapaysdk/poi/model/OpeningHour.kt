/*
 * Holds one day's opening interval, with Moshi generating its JSON adapter. from and to are times
 * of day with no date or offset.
 */
package com.ixtatia.payment.berthapaysdk.poi.model

import com.squareup.moshi.JsonClass

import java.io.Serializable

import java.time.LocalTime

@JsonClass(generateAdapter = true)
data class OpeningHour(
    val day: DayOfWeekOrHoliday,
    val from: LocalTime,
    val to: LocalTime
) : Serializable
