package com.ixtatia.mycar.energizingcoach.sleep

import androidx.health.connect.client.records.SleepSessionRecord
import com.ixtatia.mycar.core.contract.health.SleepAverage
import com.ixtatia.mycar.core.contract.health.SleepData
import com.ixtatia.mycar.core.contract.health.SleepHistory
import java.math.BigDecimal
import java.math.RoundingMode
import java.time.Duration
import java.time.Instant
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime

/**
 * This service processes sleep data records and calculates averages over different time periods,
 * providing comprehensive sleep analytics.
 *
 * Key Features:
 * 1. Time Window Check: An average is only calculated when enough records fall within
 *    the given time window
 * 2. Deviation Calculation: Measures consistency by calculating how much
 *    individual records vary from the average
 * 3. Percentage Analysis: Calculates sleep stage distributions as percentages of total sleep time
 *
 * Averaging Periods:
 * - 7-day window: Requires minimum 5 sleep records
 * - 14-day window: Requires minimum 10 sleep records
 * - 30-day window: Requires minimum 21 sleep records
 *
 * Consistency Metrics:
 * - Get-up time deviation: Lower values indicate more consistent wake times
 * - Sleep duration deviation: Lower values indicate more consistent sleep length
 */
class SleepDataService {

    companion object {
        /**
         * Rounding precision used for deviation calculations.
         */
        private const val ROUNDING_PRECISION_MINUTES = 15.0

        /**
         * Number of minutes in a day (24 * 60).
         */
        private const val TOTAL_MINUTES_OF_DAY = 1440

        /**
         * 720 represent half a day minutes (12 * 60). Used to normalize deviations.
         */
        private const val HALF_DAY_MINUTES_OF_DAY = 720

        // Configuration constants
        private const val SEVEN_DAYS = 7
        private const val SEVEN_DAYS_MIN_ENTRIES = 5

        private const val FOURTEEN_DAYS = 14
        private const val FOURTEEN_DAYS_MIN_ENTRIES = 10

        private const val THIRTY_DAYS = 30
        private const val THIRTY_DAYS_MIN_ENTRIES = 21
    }

    /**
     * Creates complete sleep analytics from raw sleep session records.
     * This is the main entry point for sleep data analysis.
     *
     * The method performs the following steps:
     * 1. Calculate averages for different time periods (7, 14, 30 days)
     * 2. Process individual sleep records into detailed history
     * 3. Combine all analytics into a comprehensive SleepData object
     *
     * @param sleepRecords List of sleep session records to analyze
     * @return Complete SleepData with averages and detailed history
     */
    fun createSleepData(sleepRecords: List<SleepSessionRecord>): SleepData {
        // Each window filters the full list on its own, so one window can return null values while
        // another returns numbers, in either direction.
        val sevenDaysAvg = getSleepAverage(SEVEN_DAYS, SEVEN_DAYS_MIN_ENTRIES, sleepRecords)
        val fourteenDaysAvg = getSleepAverage(FOURTEEN_DAYS, FOURTEEN_DAYS_MIN_ENTRIES, sleepRecords)
        val thirtyDaysAvg = getSleepAverage(THIRTY_DAYS, THIRTY_DAYS_MIN_ENTRIES, sleepRecords)
        return SleepData(sevenDaysAvg, fourteenDaysAvg, thirtyDaysAvg, getHistory(sleepRecords))
    }

    /**
     * Converts raw sleep session records into detailed sleep history entries.
     * Creates individual entries for each sleep session with all relevant metrics.
     *
     * @param sleepRecords Raw sleep session records from Health Connect
     * @return List of detailed sleep history entries
     */
    private fun getHistory(sleepRecords: List<SleepSessionRecord>): List<SleepHistory> {
        // Produces one history entry per record, in input order, with no time-window filter. The
        // offset string is taken from the current moment, so every entry from one call carries the
        // same offset.
        return sleepRecords.map { sleepRecord ->
            SleepHistory(
                sleepRecord.endTime.toString(),
                ZonedDateTime.now().offset.toString(),
                getWakeUpFactor(instantToMinutes(sleepRecord.endTime)),
                getSleepDurationFactor(
                    Duration.between(sleepRecord.startTime, sleepRecord.endTime)
                        .toMinutes()
                        .toInt()
                ),
                getSleepTypePercent(SleepSessionRecord.STAGE_TYPE_AWAKE, sleepRecord),
                getSleepTypePercent(SleepSessionRecord.STAGE_TYPE_DEEP, sleepRecord),
                getSleepTypePercent(SleepSessionRecord.STAGE_TYPE_LIGHT, sleepRecord),
                getSleepTypePercent(SleepSessionRecord.STAGE_TYPE_REM, sleepRecord)
            )
        }
    }

    /**
     * Calculates average sleep metrics for a specific time period.
     * Requires a minimum number of data points within the time window.
     *
     * The calculation process:
     * 1. Filter records to the specified time window (last N days from today)
     * 2. Check if minimum required entries are met
     * 3. Calculate average deviation for get-up times of the records in the window
     * 4. Calculate average deviation for sleep durations of the records in the window
     *
     * Deviation values represent how much individual records vary from the average.
     * Lower deviation values indicate more consistent sleep patterns.
     *
     * @param days Number of days to include in the analysis window
     * @param minEntries Minimum number of sleep records required for the calculation
     * @param sleepRecords All available sleep records to analyze
     * @return SleepAverage with calculated metrics, or null values if insufficient data
     */
    private fun getSleepAverage(days: Int, minEntries: Int, sleepRecords: List<SleepSessionRecord>): SleepAverage {
        // For 7 days the window runs from today minus 6 through today, both ends inclusive, judged
        // by the local date of each session's start.
        val recent = filterLastDays(sleepRecords, days)

        // Below the minimum, both metrics are null rather than 0.0, so callers can tell "not
        // enough data" apart from a steady pattern.
        if (recent.size < minEntries) {
            return SleepAverage(wakeUpDeviationFactor = null, sleepDurationDeviationFactor = null)
        }

        val wakeUpMinutes = recent.map { instantToMinutes(it.endTime) }
        // Wake-up times are minutes after local midnight, so 23:50 and 00:10 count as 1400 minutes
        // apart, not 20.
        val avgWakeUpMinutes = averageDeviationFactor(wakeUpMinutes)

        val totalSleepDurationMinutes = recent.map {
            Duration.between(it.startTime, it.endTime).toMinutes().toInt()
        }
        val avgDurationMinutes = averageDeviationFactor(totalSleepDurationMinutes)
        return SleepAverage(avgWakeUpMinutes, avgDurationMinutes)
    }

    /**
     * Calculates average deviation from the mean for a list of minute values.
     * Deviation factor indicates how much individual records differ from the average.
     * Each deviation is shifted by half a step away from zero and then rounded to a 15-minute step.
     *
     * This metric helps assess consistency: lower values mean more consistent sleep patterns.
     *
     * @param times List of values in minutes
     * @return Average deviation factor, normalized to half a day (720 minutes)
     */
    private fun averageDeviationFactor(times: List<Int>): Double = if (times.isEmpty()) {
        // An empty list gives 0.0, because average() on an empty list would give NaN.
        0.0
    } else {
        val averageFactor = times.average()
        times.map { it - averageFactor }
            .map {
                (if (it >= 0.0) {
                    // Zero and positive deviations are pushed up half a step before rounding. For
                    // example, 0 gives (0 + 7.5) / 15 = 0.5, which rounds to 1, so 15 minutes; 10
                    // gives 1.17, so 15; 20 gives 1.83, so 30. No deviation ends up as 0.
                    Math.round((it + ROUNDING_PRECISION_MINUTES / 2) / ROUNDING_PRECISION_MINUTES)
                } else {
                    // Negative deviations are pushed down half a step. For example, -10 gives
                    // -17.5 / 15 = -1.17, which rounds to -1, so -15 minutes.
                    Math.round((it - ROUNDING_PRECISION_MINUTES / 2) / ROUNDING_PRECISION_MINUTES)
                }) * ROUNDING_PRECISION_MINUTES
            }
            .map { it / HALF_DAY_MINUTES_OF_DAY }.average().toPrecision()
    }

    /**
     * Normalizes wake-up time value.
     * Converts minutes from midnight, shifted by 15 minutes, to a normalized "wakeUpTime"
     * ("clock hand") value as a fraction of a day.
     *
     * @param wakeUpTimeToMinutes Time in minutes from midnight
     * @return WakeUpTime as on a clock
     */
    private fun getWakeUpFactor(wakeUpTimeToMinutes: Int): Double =
        (Math.round(wakeUpTimeToMinutes + ROUNDING_PRECISION_MINUTES) / TOTAL_MINUTES_OF_DAY.toDouble()).toPrecision()

    /**
     * Normalizes sleep duration value.
     * Converts sleep duration from a total length in minutes, shifted by 15 minutes, to a normalized
     * "sleepingTime" ("clock hand") value as a fraction of a day.
     *
     * @param totalSleepDurationMinutes Total sleep duration in minutes
     * @return Sleep Factor representing normalized sleep time
     */
    private fun getSleepDurationFactor(totalSleepDurationMinutes: Int): Double = (Math.round(totalSleepDurationMinutes + ROUNDING_PRECISION_MINUTES) / TOTAL_MINUTES_OF_DAY.toDouble()).toPrecision()

    /**
     * Calculates the percentage of sleep time spent in a specific sleep type.
     * Used to analyze awake, deep sleep, REM sleep, and light sleep percentages.
     *
     * @param sleepType The sleep stage type constant from SleepSessionRecord
     * @param sleepRecord The sleep session to analyze
     * @return Percentage (0-100) of total sleep time in the specified stage
     */
    private fun getSleepTypePercent(sleepType: Int, sleepRecord: SleepSessionRecord): Double {
        // Stage spans are summed in seconds as Long, then narrowed to Int.
        val sleepTypeSeconds = sleepRecord.stages.filter { it.stage == sleepType }
            .sumOf {
                Duration.between(it.startTime, it.endTime).seconds
            }.toInt()
        // The denominator is the whole session from start to end, and awake time counts toward it.
        // For example, 90 minutes of deep sleep in an 8-hour session gives 5400 / 28800 * 100 =
        // 18.75. A stage type with no spans gives 0.0.
        return if (sleepTypeSeconds > 0) {
            (sleepTypeSeconds.toDouble() / Duration.between(sleepRecord.startTime, sleepRecord.endTime).seconds.toDouble()) * 100
        } else {
            0.0
        }
    }

    /**
     * Filters sleep records to include only those within a specified time window.
     * Uses the current date as reference and looks back the specified number of days.
     *
     * @param sleepRecords All sleep records to filter
     * @param days Number of days to look back from today
     * @return Sleep records within the specified time window
     */
    private fun filterLastDays(
        sleepRecords: List<SleepSessionRecord>,
        days: Int
    ): List<SleepSessionRecord> {
        // Uses the system default zone, the same zone as instantToMinutes, so a zone change moves
        // both the window and the minute values.
        val today = LocalDate.now(ZoneId.systemDefault())
        val startDate = today.minusDays((days - 1).toLong())
        return sleepRecords.filter {
            // A session that starts on the day before startDate is excluded, even if it ends
            // inside the window.
            val date = it.startTime.atZone(ZoneId.systemDefault()).toLocalDate()
            date in startDate..today
        }.sortedBy { it.startTime }
    }

    /**
     * Converts an Instant time value to minutes from midnight.
     * Takes only hour and minute, ignoring seconds for consistency.
     *
     * @param instant The time to convert
     * @return Minutes from midnight (0-1439)
     */
    private fun instantToMinutes(instant: Instant): Int {
        // For example, 06:45:59 local time gives 6 * 60 + 45 = 405. Seconds are dropped.
        val localTime = instant.atZone(ZoneId.systemDefault()).toLocalTime()
        return localTime.hour * 60 + localTime.minute
    }

    /**
     * Rounds decimal values to 4 decimal places for consistent precision.
     *
     * @return Double number with the precision up to the four decimal places
     */
    private fun Double.toPrecision(): Double =
        BigDecimal(this).setScale(4, RoundingMode.DOWN).toDouble()
}
