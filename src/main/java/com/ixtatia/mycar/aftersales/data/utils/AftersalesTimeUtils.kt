package com.ixtatia.mycar.aftersales.data.utils

import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.time.format.FormatStyle

/**
 * Utility to operate with date and time between different layers
 *
 */
class AftersalesTimeUtils {

    /**
     * Parse a string date compliant with [DateTimeFormatter.ISO_DATE] format to a locale
     * compatible one, using the format [FormatStyle.SHORT]
     *
     * @return The date in locale compatible format or null if the date cannot be parsed
     */
    fun isoDateToLocalizedDate(date: String): String? {
        return try {
            // The output pattern follows the default locale at the moment of formatting, so it can
            // differ between devices.
            LocalDate.parse(date, DateTimeFormatter.ISO_DATE)
                .format(
                    DateTimeFormatter.ofLocalizedDate(FormatStyle.SHORT)
                )
        } catch (exception: DateTimeParseException) {
            // Only parse failures become null; any other exception still propagates to the caller.
            null
        }
    }
}
