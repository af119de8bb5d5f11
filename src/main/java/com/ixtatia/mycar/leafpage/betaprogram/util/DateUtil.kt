package com.ixtatia.mycar.leafpage.betaprogram.util

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit

/**
 * The 'Z' is matched as a literal, so no offset is applied, and LocalDate.parse drops the time
 * part.
 */
private const val DATA_PATTERN = "yyyy-MM-dd'T'HH:mm:ss'Z'"
private const val OUTPUT_PATTERN = "MMMM yyyy"
private const val INVALID_REMAINING_DAYS = -1

fun isMoreThanAMonth(dateStr: String?, pattern: String = DATA_PATTERN): Boolean {
    return try {
        if (dateStr.isNullOrBlank()) {
            // A missing date counts as more than a month away
            return true
        }
        val formatter = DateTimeFormatter.ofPattern(pattern)
        val targetDate = LocalDate.parse(dateStr, formatter)
        // Today plus 30 days
        val today = LocalDate.now().plusDays(30)

        // true if the target is at least 30 days after today
        return targetDate.isAfter(today) || targetDate.isEqual(today)
    } catch (e: Exception) { // Fall back to true if the date cannot be parsed
        true
    }
}

/**
 * Get the start-end formatted date range
 */
fun getBetaDates(
        startDate: String?,
        endDate: String?,
        input: String = DATA_PATTERN,
        output: String = OUTPUT_PATTERN
): String {

    val inputFormatter = DateTimeFormatter.ofPattern(input)
    val outputFormatter = DateTimeFormatter.ofPattern(output)

    return try {
        // A null startDate or endDate throws inside the try, so either one missing yields an empty
        // string, never half a range.
        val start = LocalDate.parse(startDate, inputFormatter)
        val end = LocalDate.parse(endDate, inputFormatter)

        val startText = start.format(outputFormatter)
        val endText = end.format(outputFormatter)

        "$startText - $endText"
    } catch (e: Exception) {
        ""
    }
}


/**
 * Returns how many days are left between today's date and the given date
 * string, using [LocalDate.now] as reference
 */
fun getRemainingDays(
        dateStr: String,
        pattern: String = DATA_PATTERN
): Int {

    val currentDate: LocalDate = LocalDate.now()

    val inputFormatter = DateTimeFormatter.ofPattern(pattern)

    return try {
        val untilDate: LocalDate = LocalDate.parse(dateStr, inputFormatter)

        // Counts whole calendar days: tomorrow gives 1, today 0, and past dates give negative
        // values.
        ChronoUnit.DAYS.between(currentDate, untilDate).toInt()

    } catch (e: Exception) {
        INVALID_REMAINING_DAYS
    }
}


/**
 * Checks if a starting date lies between today and 14 days from today
 */
fun isStartingDateLessThan14Days(dateStr: String?, pattern: String = DATA_PATTERN): Boolean {
    return try {
        if (dateStr.isNullOrBlank()) {
            // A missing date is not within the next 14 days
            return false
        }
        val formatter = DateTimeFormatter.ofPattern(pattern)
        val targetDate = LocalDate.parse(dateStr, formatter)
        val today = LocalDate.now()
        // Both ends are inclusive, so today and exactly 14 days out both return true.
        val todayPlus14Days = today.plusDays(14)

        // true if the target is not before today and not after today plus 14 days
        return !targetDate.isBefore(today) && !targetDate.isAfter(todayPlus14Days)
    } catch (e: Exception) { // Fall back to false if the date cannot be parsed
        false
    }
}

/**
 * Return current date in format (default = yyyy-MM-dd'T'HH:mm:ss'Z')
 */
fun getCurrentDay(pattern: String = DATA_PATTERN): String =
        LocalDateTime.now().format(DateTimeFormatter.ofPattern(pattern))
