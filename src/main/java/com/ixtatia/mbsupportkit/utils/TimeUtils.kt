package com.ixtatia.mbsupportkit.utils

import android.content.Context
import com.ixtatia.mbsupportkit.R
import com.ixtatia.mbsupportkit.extensions.toLocalTime12String
import com.ixtatia.mbsupportkit.extensions.toLocalTime24String
import com.ixtatia.mbsupportkit.model.TimeInfo
import com.ixtatia.mbsupportkit.ui.viewmodel.SupportContactUsViewModel
import java.time.LocalDate
import java.time.LocalTime
import java.util.Calendar

/**
 * Formats a minute value with a leading zero when it is below 10.
 */
fun formatMinute(minute: Int): String = if (minute < 10) "0$minute" else minute.toString()

/**
 * Generates a `TimeInfo` object based on the current time and the given view model's state.
 *
 * @param viewModel The `SupportContactUsViewModel` providing information about the time picker unit and selected time and date.
 * @param context The context to fetch localized strings.
 * @param selectedDate The date for which the time should be considered.
 * @return A `TimeInfo` object containing hour, minute, and AM/PM options along with the current and selected values.
 */
fun getCurrentTimeInfo(
    viewModel: SupportContactUsViewModel,
    context: Context,
    selectedDate: LocalDate?
): TimeInfo {
    val currentTime = LocalTime.now()
    val currentHour = currentTime.hour
    val currentMinute = currentTime.minute
    // Maps 0..23 onto 1..12: hour 0 gives 12, 12 stays 12, and 13 gives 1.
    val currentHour12 = if (currentHour% 12 ==0)12 else currentHour% 12

    val amLabel = context.getString(com.ixtatia.mbsupportkit.R.string.rssm_contact_us_time_format_am)
    val pmLabel = context.getString(com.ixtatia.mbsupportkit.R.string.rssm_contact_us_time_format_pm)

    val currentAMPM = if(currentHour >=12)pmLabel else amLabel

    val formattedMinute = formatMinute(currentMinute)

    val isToday = selectedDate == LocalDate.now()

    val isCurrentHour = (viewModel.selectedHour?.toIntOrNull() ?: currentHour) == currentHour

    // Generate hour options

    val hourOptions: List<String>
    val minuteOptions: List<String>

    // A missing preference value falls back to the 12-hour format.
    val time24H = viewModel.timePickerUnit24H.value ?: false

    if(time24H){
        hourOptions = if(isToday){
            (0..currentHour).map{ it.toString()}

        }else{
            (0..23).map{it.toString()}
        }
        // Today's minute list ends at the current minute, inclusive.
        minuteOptions = if(isToday && isCurrentHour){
            (0..currentMinute).map{ formatMinute(it) }
        }else{
            (0..59).map{ formatMinute(it) }
        }
    }else{
        val isSameHour = viewModel.selectedHour?.toIntOrNull() == currentHour12
        // Matches only when the stored label equals the localized AM or PM string exactly, so a
        // null or otherwise-worded selection disables minute filtering.
        val isSameAMPM = (viewModel.selectedAMPM == amLabel && currentTime.hour < 12) || (viewModel.selectedAMPM == pmLabel && currentTime.hour >= 12)
        // Minutes are capped only when the picked hour and half of day both equal the current
        // ones, e.g. 3 PM at 15:20 allows 00..20.
        val shouldFilterMinutes = isToday && isSameHour && isSameAMPM

        // Before noon today the list stops at the current 12-hour value, e.g. at 09:xx it is 1..9,
        // but at 00:xx it runs the full 1..12; from noon on it runs the full 1..12.
        hourOptions = if (isToday && currentHour < 12) {
            (1..currentHour12).map { it.toString() } // 12-hour format
        } else {
            (1..12).map { it.toString() } // Full 12-hour range for future dates
        }
        minuteOptions = if (shouldFilterMinutes) {
            (0..currentMinute).map { formatMinute(it) }
        } else {
            (0..59).map { formatMinute(it) }
        }

    }


    // Before noon today only AM can be chosen; from noon both labels are offered.
    val amPmOptions = if (isToday && currentHour < 12) listOf(amLabel) else listOf(amLabel, pmLabel)

    // Initialize values
    val initialHour = viewModel.selectedHour?: if (time24H) currentHour.toString() else currentHour12.toString()
    // Values already chosen take precedence over the current time.
    val initialMinute = viewModel.selectedMinute ?: formattedMinute
    val initialAmPm = viewModel.selectedAMPM ?: currentAMPM

    return TimeInfo(hourOptions, minuteOptions, amPmOptions, initialHour, initialMinute, initialAmPm)
}

/**
 * Formats the time from a Calendar object into a readable string.
 *
 * @param calendar The `Calendar` object representing the time.
 * @param is24H A boolean indicating whether the 24-hour format should be used.
 * @return The formatted time as a string.
 */
fun getFormattedTime(calendar: Calendar, is24H: Boolean): String {
    val instant = calendar.time

    return if(is24H) {
        instant.toLocalTime24String()
    }else{
        instant.toLocalTime12String()
    }
}

/**
 * Helper function to get the current time string in the required format (12-hour or 24-hour).
 *
 * @param context The context to access string resources.
 * @param timePickerUnit24H A boolean indicating whether to use the 24-hour time format.
 * @return A string representing the current time formatted as "HH:mm" for 24-hour time or "hh:mm AM/PM" for 12-hour time.
 */
fun getFormattedCurrentTime(context: Context, timePickerUnit24H: Boolean): String {
    val currentTime = LocalTime.now()
    return if (!timePickerUnit24H) {
        val hour = currentTime.hour
        val minute = currentTime.minute
        val amPm = if (hour < 12) context.getString(com.ixtatia.mbsupportkit.R.string.rssm_contact_us_time_format_am)
        else context.getString(com.ixtatia.mbsupportkit.R.string.rssm_contact_us_time_format_pm)
        val formattedHour = if (hour % 12 == 0) 12 else hour % 12
        // Both fields are zero-padded to two digits, e.g. 09:05 gives "09:05" followed by the AM
        // label.
        String.format("%02d:%02d %s", formattedHour, minute, amPm)
    } else {
        String.format("%02d:%02d", currentTime.hour, currentTime.minute)
    }
}

/**
 * Returns the range of minutes based on whether the given day is today or another day.
 */
fun getMinuteOptions(
    isToday: Boolean, // Whether the current day is today
    selectedHour: Int,
    currentMinute: Int,
    is24H: Boolean,
    selectedAMPM: String,
    context: Context
): List<String> {
    // For any day other than today the full 00..59 range applies, whatever the hour.
    if (!isToday) {
        // For other days, return the full range of 0 to 59 minutes
        return (0..59).map { String.format("%02d", it) }
    } else {
        // For today, consider the constraints based on current time
        val currentTime = LocalTime.now()
        val maxMinute = if (is24H) {
            if (selectedHour == currentTime.hour) {
                currentMinute // Limit minutes if same hour as current time
            } else {
                59 // Full range for other hours
            }
        } else {
            // Adjust for 12-hour format
            val currentAmPm = if (currentTime.hour < 12) context.getString(R.string.rssm_contact_us_time_format_am) else context.getString(R.string.rssm_contact_us_time_format_pm)
            val currentHour = if (currentTime.hour % 12 == 0) 12 else currentTime.hour % 12
            // Both hour and AM/PM must match, so 12 AM and 12 PM are told apart.
            if (selectedHour == currentHour && selectedAMPM == currentAmPm) {
                currentMinute // Limit minutes if same 12-hour time as the current time
            } else {
                59 // Full range for other hours
            }
        }
        // Return the range of minutes from 0 to the calculated maxMinute
        return (0..maxMinute).map { String.format("%02d", it) }
    }
}

/**
 * Helper function to generate hour options for 24-hour and 12-hour formats.
 *
 * @param isToday A boolean indicating whether the current day is today.
 * @param currentHour24 The current hour in 24-hour format.
 * @param is24H A boolean indicating if the 24-hour format is used.
 * @param selectedAMPM The selected AM/PM string (for 12-hour format).
 * @param context The context to access string resources.
 * @return A list of hour options as strings.
 */
fun getHourOptions(
    isToday: Boolean,
    currentHour24: Int,
    is24H: Boolean,
    selectedAMPM: String,
    context: Context
): List<String> {
    return if (is24H) {
        val maxHour = if (isToday) currentHour24 else 23
        (0..maxHour).map { it.toString() }
    } else {
        // Adjust for 12-hour format
        val hours12 = listOf(12) + (1..11) // Start with 12 and then 1-11
        if (isToday) {
            val currentHour12 = when {
                currentHour24 == 0 -> 12
                // Hour 12 falls to the else branch and stays 12; 13..23 become 1..11.
                currentHour24 > 12 -> currentHour24 - 12
                else -> currentHour24
            }
            val amPm = context.getString(R.string.rssm_contact_us_time_format_am)
            val pm = context.getString(R.string.rssm_contact_us_time_format_pm)

            val currentAmPm = if (currentHour24 < 12) amPm else pm

            // If user selects AM/PM that matches current time, limit hours
            if (selectedAMPM == currentAmPm) {
                // Keeps 12 in any case because it starts each half of the day, e.g. at 15:xx with
                // PM selected this yields 12, 1, 2, 3.
                hours12.filter { it <= currentHour12 || it == 12 }.map { it.toString() }
            } else {
                hours12.map { it.toString() }
            }
        } else {
            hours12.map { it.toString() } // Full range for future dates
        }
    }
}
