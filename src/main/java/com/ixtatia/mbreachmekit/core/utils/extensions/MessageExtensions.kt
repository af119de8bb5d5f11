/*
 * Turns a message's time into display strings: a grouping label for lists, a long date with time,
 * and a short relative text. Each one reads time as epoch milliseconds and formats with the
 * device's default locale and time zone.
 */
package com.ixtatia.mbreachmekit.core.utils.extensions

import android.content.Context
import android.content.res.Resources

import com.ixtatia.mbreachmekit.R
import com.ixtatia.mbreachmekit.domain.model.Message

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

fun Message.categorizeMessageTime(context: Context): String {
    val currentCal = Calendar.getInstance()
    val currentMillisInMillis: Long = currentCal.timeInMillis
    // Thresholds: 7 days, 30 days, 365 days
    return when {
        // The age is the current time minus the message time. For example, 10 days old gives the
        // last-month label, 100 days gives the month name, and 400 days gives the year. A future
        // time makes the age negative and lands in the latest group.
        currentMillisInMillis - time <= 604800000L -> context.getString(R.string.list_grouping__title__latest)
        currentMillisInMillis - time <= 2592000000L -> context.getString(R.string.list_grouping__title__last_month)
        currentMillisInMillis - time <= 31536000000L -> SimpleDateFormat(
            "MMMM",
            Locale.getDefault()
        ).format(
            time
        )
        else -> SimpleDateFormat("yyyy", Locale.getDefault()).format(time)
    }
}

/**
 * A time of 0 is treated as no time and yields an empty string instead of a 1970 date.
 */
fun Message.extendedTimeFormat(resources: Resources): String =
    if (time == 0L) {
        ""
    } else {
        DateFormat.getDateInstance(DateFormat.LONG).format(time) + " " +
                resources.getString(R.string.message_headers__at) + " " +
                DateFormat.getTimeInstance(DateFormat.SHORT).format(time)
    }

fun Message.smartTimeFormat(context: Context, resources: Resources): String {
    if (time == 0L) return ""

    val date = Date(time)
    // When getTimeAgo returns an empty string, the short locale date is shown instead.
    return DateTimeFormatter.getTimeAgo(
        date = date,
        context = context,
        resources = resources
    ).ifEmpty {
        DateFormat.getDateInstance(DateFormat.SHORT).format(time)
    }
}
