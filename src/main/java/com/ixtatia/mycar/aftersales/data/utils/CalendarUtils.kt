/*
 * Opens the device calendar's insert-event screen with a service appointment filled in. The public
 * function checks its inputs, builds an ACTION_INSERT intent whose title and description come from
 * the two private helpers, and starts it. Missing inputs, or a start that fails (for example, when
 * no app handles the intent), are caught and logged, so the caller never sees an exception.
 */
package com.ixtatia.mycar.aftersales.data.utils

import android.content.Context
import android.content.Intent
import android.provider.CalendarContract
import com.ixtatia.mycar.aftersales.R
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger

internal fun Context.addServiceAppointmentToCalendar(
    servicePartnerName: String?,
    servicePartnerAddress: String?,
    startDate: Long?,
    endDate: Long? = null,
    bookedServices: List<String>?,
    additionalComments: String? = null
) {
    runCatching {

        // Each failed check throws inside runCatching, so nothing is opened and only the error log
        // records it.
        requireNotNull(servicePartnerName) { "Service partner name cannot be null" }
        requireNotNull(servicePartnerAddress) { "Service partner address cannot be null" }
        requireNotNull(startDate) { "Start date cannot be null" }
        requireNotNull(bookedServices) { "Booked services cannot be null" }
        require(bookedServices.isNotEmpty()) { "Booked services cannot be empty" }

        val startTime = startDate
        // Without an end date the event lasts one hour: a start of 1,000,000 ms gives an end of
        // 4,600,000 ms. Both values are epoch milliseconds, as the CalendarContract extras expect.
        val endTime = endDate ?: startTime + ONE_HOUR_IN_MILLIS

        val intent = Intent(Intent.ACTION_INSERT).apply {
            type = CALENDAR_MIME_TYPE
            putExtra(CalendarContract.Events.TITLE, eventTitle(servicePartnerName))
            putExtra(CalendarContract.Events.DESCRIPTION, eventDescription(bookedServices, additionalComments))
            putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, startTime)
            putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endTime)
            putExtra(CalendarContract.Events.EVENT_LOCATION, servicePartnerAddress)
            // This flag allows the activity to be started from a Context that is not an Activity.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }

        startActivity(intent)
    }.onSuccess {
        MyStarLogger.v(message = "Service appointment sent to calendar successfully", tag = TAG)
    }.onFailure {
        MyStarLogger.e(message = "Service appointment could not be sent to calendar", tag = TAG, throwable = it)
    }
}

private fun Context.eventTitle(servicePartnerName: String): String =
    getString(R.string.mystar_leafpage_booking_appointment_add_to_calendar_title_with_name, servicePartnerName)

private fun Context.eventDescription(bookedServices: List<String>, additionalComments: String?): String {
    // The description is a heading line, then one bullet line per service, then, if there are
    // comments, a blank line, the comment heading and the raw comment with no trailing newline.
    val description = StringBuilder()
    description.appendLine(
        getString(R.string.mystar_leafpage_booking_appointment_add_to_calendar_booked_services)
    )
    bookedServices.forEach { bookedService ->
        description.append("\u2022 ").appendLine(bookedService)
    }
    // Both null and "" skip the whole comment section.
    if (additionalComments.isNullOrEmpty().not()) {
        description.appendLine()
        description.appendLine(
            getString(R.string.mystar_leafpage_booking_appointment_add_to_calendar_comment)
        )
        description.append(additionalComments)
    }
    return description.toString()
}

private const val CALENDAR_MIME_TYPE = "vnd.android.cursor.item/event"
private const val TAG = "CalendarUtils"
private const val ONE_HOUR_IN_MILLIS = 60L * 60L * 1000L
