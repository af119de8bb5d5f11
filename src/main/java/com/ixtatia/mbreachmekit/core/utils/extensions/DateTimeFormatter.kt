/*
 * Turns a past date into a short relative label using plural string resources. Both times are cut
 * to whole seconds, and the gap selects one of three bands: under a minute, under an hour or under
 * a day. A gap of a day or more gives an empty string. When context or resources are null, English
 * fallback text is used instead.
 */
package com.ixtatia.mbreachmekit.core.utils.extensions

import android.content.Context
import android.content.res.Resources
import com.ixtatia.mbreachmekit.R
import java.text.MessageFormat
import java.util.Calendar
import java.util.Date

object DateTimeFormatter {

    fun getTimeAgo(date: Date, context: Context?, resources: Resources?): String {
        // Dividing both times by 1000 before subtracting yields whole elapsed seconds.
        val prevEventReceivedMilis = date.time / 1000
        val currentTimeMilis = Calendar.getInstance().timeInMillis / 1000
        // A date in the future gives a negative gap, which falls into the "now" branch.
        val elapsedSeconds = currentTimeMilis - prevEventReceivedMilis
        // elapsedSeconds is smaller than a minute, return NOW
        return if (elapsedSeconds < 60) {
            context?.getString(R.string.date_format__now) ?: "just now"
        } else if (elapsedSeconds < 3600) {
            val minutesAgo = elapsedSeconds / 60
            // minutesAgo is between 1 and 59 here, so only exactly one minute takes the singular
            // branch.
            if (minutesAgo > 1) {
                // The count picks the plural form. MessageFormat puts the count into the
                // pattern; for example, 150 seconds gives 2.
                MessageFormat.format(
                    resources?.getQuantityString(R.plurals.date_format__minute, minutesAgo.toInt()) ?: "$minutesAgo minutes ago",
                    minutesAgo)
            } else {
                // Quantity 1 forces the singular form; the number itself is still filled in by
                // MessageFormat.
                MessageFormat.format(
                    resources?.getQuantityString(R.plurals.date_format__minute, 1) ?: "$minutesAgo minute ago",
                    minutesAgo)
            }
        } else if (elapsedSeconds < 86400) {
            // Whole hours are rounded down; for example, 7200 s gives 2, while 5400 s gives 1 and
            // uses the singular form.
            val hoursAgo = elapsedSeconds / 3600
            if (hoursAgo > 1) {
                MessageFormat.format(
                    resources?.getQuantityString(R.plurals.date_format__hour, hoursAgo.toInt()) ?: "$hoursAgo hours ago",
                    hoursAgo)
            } else {
                MessageFormat.format(
                    resources?.getQuantityString(R.plurals.date_format__hour, 1) ?: "$hoursAgo hour ago",
                    hoursAgo)
            }
        } else {
            ""
        }
    }
}
