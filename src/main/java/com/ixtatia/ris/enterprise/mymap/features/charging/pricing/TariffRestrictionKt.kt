/*
 * Builds localized display text for a TariffRestriction: a section title naming its days, and a
 * duration label. getSectionTitle first classifies the day list with getContentType. It then hands
 * a shared StringBuilder to either the span builder or the list builder, and both append short day
 * labels from getShortString. The span builder relies on that classification having already ruled
 * out an empty list. getDuration picks one of four phrasings depending on which duration bounds
 * are set, turning seconds into whole minutes before formatting.
 */
@file:JvmName("TariffRestrictionKt")

package com.ixtatia.ris.enterprise.mymap.features.charging.pricing

import android.content.res.Resources
import com.ixtatia.mbmobilesdk.service.shared.domain.model.Day
import com.ixtatia.ris.enterprise.mymap.shared.R
import com.ixtatia.ris.enterprise.shared.utils.TimeUtils
import kotlin.collections.drop
import kotlin.collections.mapIndexed

fun TariffRestriction.getSectionTitle(resources: Resources): String {
    val builder = StringBuilder()
    when (getContentType(daysOfWeek)) {
        DAY_SPAN -> createDaySpanString(builder, daysOfWeek, resources)
        DAY_LIST -> createDayListString(builder, daysOfWeek, resources)
        DAY_LIST_EMPTY ->
            builder.append(resources.getString(R.string.mystar_charging_evse_tariff_info_charging_costs))
    }
    return builder.toString()
}

private fun createDaySpanString(builder: StringBuilder, daysOfWeek: List<Day>, resources: Resources) {
    // The !! calls hold because getSectionTitle only calls this for a non-empty list; a single day
    // prints once, with no dash.
    val startDay = daysOfWeek.minByOrNull { it.ordinal }!!
    val endDay = daysOfWeek.maxByOrNull { it.ordinal }!!
    builder.append(startDay.getShortString(resources))
    if (startDay != endDay) {
        builder.append("-").append(endDay.getShortString(resources))
    }
}

/**
 * Returns the weekday's short resource label with every period stripped; UNKNOWN gets no label.
 */
fun Day.getShortString(resources: Resources): String {
    return when (this) {
        Day.UNKNOWN -> ""
        Day.MONDAY -> resources.getString(R.string.mystar_leafpage_zev_departuretime_weekday_monday_short).replace(".", "")
        Day.TUESDAY -> resources.getString(R.string.mystar_leafpage_zev_departuretime_weekday_tuesday_short).replace(".", "")
        Day.WEDNESDAY -> resources.getString(R.string.mystar_leafpage_zev_departuretime_weekday_wednesday_short).replace(".", "")
        Day.THURSDAY -> resources.getString(R.string.mystar_leafpage_zev_departuretime_weekday_thursday_short).replace(".", "")
        Day.FRIDAY -> resources.getString(R.string.mystar_leafpage_zev_departuretime_weekday_friday_short).replace(".", "")
        Day.SATURDAY -> resources.getString(R.string.mystar_leafpage_zev_departuretime_weekday_saturday_short).replace(".", "")
        Day.SUNDAY -> resources.getString(R.string.mystar_leafpage_zev_departuretime_weekday_sunday_short).replace(".", "")
    }
}

private fun createDayListString(builder: StringBuilder, daysOfWeek: List<Day>, resources: Resources) {
    // Days print in input order, not sorted; index 0 is valid because empty lists never reach
    // here.
    builder.append(daysOfWeek[0].getShortString(resources))
    for (day in daysOfWeek.drop(1)) {
        builder.append(", ").append(day.getShortString(resources))
    }
}

// Consecutive days are shown as a span, any gap makes it a list
private fun getContentType(daysOfWeek: List<Day>): Int {
    if (daysOfWeek.isEmpty()) {
        return DAY_LIST_EMPTY
    }
    // Sorting lets each day be checked against the first ordinal plus its index. For example, Tue,
    // Mon, Wed sorts to consecutive ordinals and gives DAY_SPAN. Mon, Wed fails at index 1 and
    // gives DAY_LIST, as does a duplicate such as Mon, Mon.
    val sortedDaysOfWeek = daysOfWeek.sortedBy { it.ordinal }
    val offset = sortedDaysOfWeek.first().ordinal
    val daySpanEntries = sortedDaysOfWeek.mapIndexed { index, day -> day.ordinal == index + offset }
    if (daySpanEntries.contains(false)) {
        return DAY_LIST
    }
    return DAY_SPAN
}

/**
 * Private tags returned by getContentType and switched on in getSectionTitle.
 */
private const val DAY_SPAN = 0
private const val DAY_LIST = 1
private const val DAY_LIST_EMPTY = 2

private const val TIME_SPAN_24H = "00:00 - 23:59"
private const val SECONDS_PER_MINUTE = 60

fun TariffRestriction.getDuration(resources: Resources): String {
    val stringBuilder = StringBuilder()
    // Branches are checked in order, so a zero minimum with a maximum uses the "first" phrasing
    // instead of a range. For example, 0 and 3600 pass 60 minutes into it. Integer division
    // truncates, so 90 seconds becomes 1.
    if (minDuration != null && minDuration == 0 && maxDuration != null) {
        stringBuilder
            .append(
                resources
                    .getString(
                        R.string.mystar_charging_evse_parking_duration_first,
                        TimeUtils.Format.narrowedTimeString(resources, maxDuration / SECONDS_PER_MINUTE, false, true, true)
                    )
            )
    } else if (minDuration != null && maxDuration != null) {
        // Tariff applies between minDuration and maxDuration
        stringBuilder
            .append(
                "${TimeUtils.Format.narrowedTimeString(resources, minDuration / SECONDS_PER_MINUTE, false, true, true)} - " +
                    TimeUtils.Format.narrowedTimeString(resources, maxDuration / SECONDS_PER_MINUTE, false, true, true)
            )
    } else if (minDuration != null && maxDuration == null) {
        // Tariff applies after minDuration
        stringBuilder
            .append(resources.getString(R.string.mystar_charging_evse_parking_duration_after))
    } else {
        // Reached whenever minDuration is null, even when maxDuration is set.
        stringBuilder.append(resources.getString(R.string.mystar_charging_evse_parking))
    }
    return stringBuilder.toString()
}
