/*
 * Context helpers that resolve warning colours from resources and launch calendar screens. Every
 * calendar helper goes through startActivitySafe, so a device with no matching app logs an error
 * instead of crashing.
 */
package com.ixtatia.mycar.shared.extension

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.CalendarContract
import androidx.core.content.ContextCompat
import com.ixtatia.mycar.R
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger

/**
 * Both branches give the same transparent colour, so the result never depends on warning.
 */
fun Context.mapToBackgroundWarningColor(warning: Boolean): Int {
    val colorId = when (warning) {
        true -> R.color.transparent
        false -> R.color.transparent
    }
    return ContextCompat.getColor(this, colorId)
}

/**
 * true gives the warning label colour and false gives the ok label colour.
 */
fun Context.mapToTextWarningColor(warning: Boolean): Int {
    val colorId = when (warning) {
        true -> R.color.label_warning
        false -> R.color.label_ok
    }
    return ContextCompat.getColor(this, colorId)
}

fun Context.startActivitySafe(intent: Intent) {
    try {
        startActivity(intent)
    } catch (ex: ActivityNotFoundException) {
        MyStarLogger.e("No Activity fore intent $intent", throwable = ex)
    }
}

fun Context.openCalendar() {
    // ACTION_MAIN with the app-calendar category opens the calendar app's main screen, not a
    // specific event.
    val calendarIntent = Intent(Intent.ACTION_MAIN)
    calendarIntent.addCategory(Intent.CATEGORY_APP_CALENDAR)
    startActivitySafe(calendarIntent)
}

fun Context.addCalendarAppointment() {
    val calendarIntent = Intent(Intent.ACTION_EDIT)
    // ACTION_EDIT with the event item MIME type asks a calendar app for a new-event editor with no
    // fields filled.
    calendarIntent.type = "vnd.android.cursor.item/event"
    startActivitySafe(calendarIntent)
}

fun Context.editCalendarAppointment(eventId: String) {
    val calendarIntent = Intent(Intent.ACTION_VIEW)
    // The intent uses ACTION_VIEW on Events.CONTENT_URI with eventId appended as a path segment,
    // which targets that single event. eventId is appended as given.
    val uri: Uri.Builder = CalendarContract.Events.CONTENT_URI.buildUpon()
    uri.appendPath(eventId)
    calendarIntent.data = uri.build()
    startActivitySafe(calendarIntent)
}
