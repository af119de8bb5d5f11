package com.ixtatia.mycar.screen.shared.util

import com.ixtatia.mbmobilesdk.service.shared.domain.model.Day
import com.ixtatia.mycar.wallbox.domain.schedule.model.PresetDay
import com.ixtatia.ris.enterprise.shared.utils.mapToJavaDay
import com.ixtatia.ris.enterprise.shared.utils.mapToSdkDay
import java.time.DayOfWeek
import java.util.Calendar

/*
 * Week days in their several forms: the SDK's [Day], java.time's [DayOfWeek], [Calendar]'s day numbers and the
 * wallbox schedules' [PresetDay]. The week runs Monday to Sunday and wraps around.
 */

private val weekDays = listOf(Day.MONDAY, Day.TUESDAY, Day.WEDNESDAY, Day.THURSDAY, Day.FRIDAY, Day.SATURDAY, Day.SUNDAY)
private val presetDays = listOf(PresetDay.MON, PresetDay.TUE, PresetDay.WED, PresetDay.THU, PresetDay.FRI, PresetDay.SAT, PresetDay.SUN)

fun DayOfWeek.convertTo(): Day = weekDays[ordinal]

/** The day of the week of a preset day; [PresetDay.UNKNOWN] has none and throws. */
fun PresetDay.convertTo(): DayOfWeek = DayOfWeek.of(presetDays.indexOf(this) + 1)

/** The [Calendar.DAY_OF_WEEK] number of the day, null for [Day.UNKNOWN]. */
fun Day.convertToCalendarDay(): Int? = mapToJavaDay(this)

/** The following day (Sunday is followed by Monday); [Day.UNKNOWN] stays. */
fun Day.next(): Day = if (this == Day.UNKNOWN) this else weekDays[(weekDays.indexOf(this) + 1) % 7]

fun PresetDay.next(): PresetDay = if (this == PresetDay.UNKNOWN) this else presetDays[(presetDays.indexOf(this) + 1) % 7]

/** The day before (Monday is preceded by Sunday); [PresetDay.UNKNOWN] stays. */
fun PresetDay.previous(): PresetDay = if (this == PresetDay.UNKNOWN) this else presetDays[(presetDays.indexOf(this) + 6) % 7]

/** The week day of the calendar's date. */
fun Calendar.today(): Day = mapToSdkDay()
