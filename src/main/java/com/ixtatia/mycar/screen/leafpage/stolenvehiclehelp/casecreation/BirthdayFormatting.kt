/*
 * Converts birthdays between the stored yyyy-MM-dd text, Date values and a display form that
 * depends on the locale. format parses stored text and renders it again in the locale's best
 * day-month-year pattern. toUserBirthday parses with a fallback to the date 18 years before now,
 * and toUserBirthdayString writes the stored form back. Unparseable input gives null from format
 * and the default date from toUserBirthday.
 */
package com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation

import android.text.format.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

internal object BirthdayFormatting {
    /**
     * A skeleton, not a pattern: the platform chooses the field order and separators for the
     * locale.
     */
    private const val BIRTHDAY_DATE_DISPLAY_PATTERN_SKELETON = "ddMMyyyy"
    const val BIRTHDAY_DATE_OFFSET_YEARS = 18
    const val MIN_AGE = 10
    const val BIRTHDAY_DATE_PATTERN = "yyyy-MM-dd"

    fun format(birthday:String?): String? {
        // Input: yyyy-MM-dd
        // Output: ddMMyyyy depending on locale

        val date = birthday?.toDate(BIRTHDAY_DATE_PATTERN)
        // Null or unparseable input skips this block, so the result is null.
        date?.let{
            val bestPattern = DateFormat.getBestDateTimePattern(Locale.getDefault(), BIRTHDAY_DATE_DISPLAY_PATTERN_SKELETON)
            return SimpleDateFormat(bestPattern, Locale.getDefault()).format(it)
        }
        return null
    }

    private fun String.toDate(pattern: String, locale: Locale = Locale.getDefault()): Date? =
        try {
            // SimpleDateFormat is lenient by default, so "2020-13-01" parses as the first of
            // January 2021 instead of failing.
            SimpleDateFormat(pattern, locale).parse(this)
        } catch (parseException: ParseException) {
            null
        }

    fun String.toUserBirthday(): Date {
        return try {
            SimpleDateFormat(BIRTHDAY_DATE_PATTERN, Locale.getDefault()).parse(this) ?: getDefaultBirthdayDate()
        } catch (e: Exception) {
            getDefaultBirthdayDate()
        }
    }

    /**
     * The current moment moved back 18 years, with the time of day kept.
     */
    fun getDefaultBirthdayDate() = Calendar.getInstance()
        .apply { add(Calendar.YEAR, -18) }.time

    /**
     * Writes the same pattern that format and toUserBirthday read, so the stored text round-trips.
     */
    fun Date.toUserBirthdayString(): String = SimpleDateFormat(BIRTHDAY_DATE_PATTERN, Locale.getDefault()).format(this)
}
