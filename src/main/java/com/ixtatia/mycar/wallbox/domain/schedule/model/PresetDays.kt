/*
 * Pairs a required starting preset day with an optional ending one.
 */
package com.ixtatia.mycar.wallbox.domain.schedule.model

data class PresetDays(val startDay: PresetDay, val endDay: PresetDay?)
