/*
 * Builds the display texts for scheduled charging: the current or next charging window, time
 * spans, weekday lists and the last-update text. getNextScheduleCharging reads the active timers
 * from the battery service. It first looks for a window on today's weekday that contains now.
 * Failing that, it builds a start instant for each selected day in this week and the next, and
 * picks the earliest one after now. The chosen day and the start and end values are formatted
 * through the view mapper in 12- or 24-hour form, and a fallback text is returned when no window
 * is found.
 */
package com.ixtatia.mycar.screen.leafpage.zev.vehiclebattery

import com.ixtatia.mbmobilesdk.service.shared.domain.model.Day as SdkDay
import com.ixtatia.mycar.carstatus.domain.commandprocessor.charging.ChargingClockTimerConfig
import com.ixtatia.mycar.carstatus.domain.vehicle.map.zev.Day
import com.ixtatia.mycar.core.contract.vehicle.charging.ScheduleChargingTimerService
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.screen.shared.util.asZevDay
import com.ixtatia.ris.enterprise.shared.utils.MinutesFromStartUtils
import com.ixtatia.ris.enterprise.shared.utils.UnitProvider
import java.time.format.TextStyle
import java.util.Calendar

class ChargingClockTimerService(
    private val featureVisibilityChecker: FeatureVisibilityChecker,
    private val vehicleBatteryService: VehicleBatteryService,
    private val vehicleBatteryInfoCreatorViewMapper: VehicleBatteryInfoCreatorViewMapper
) : ScheduleChargingTimerService {

    companion object {
        /**
         * Shifts a candidate start exactly one week ahead, so a weekday whose slot has already
         * passed this week still yields a future instant.
         */
        private const val DAYS_IN_WEEK = 7
    }

    private val minutesHelper = MinutesFromStartUtils()

    /**
     * Re-read from the service on every access; nothing is cached here.
     */
    val chargingClockTimer: List<ChargingClockTimerConfig>
        get() = vehicleBatteryService.getChargingClockTimer()

    val scheduleChargingIgnored: Boolean
        get() = vehicleBatteryService.isScheduleChargingIgnored

    /**
     * An ongoing window today takes precedence over the next upcoming one. fromLeafPage only
     * chooses which fallback text is returned when neither exists.
     */
    fun getNextScheduleCharging(now: Calendar = Calendar.getInstance(), fromLeafPage: Boolean = false): String? {
        val activeTimers = chargingClockTimer.filter { it.active }
        val nextChargingScheduleFormatted = tryToFindOngoing(
            activeTimers, now.asZevDay(), now
        )?.let { (_, startTimer, endTimer) ->
                vehicleBatteryInfoCreatorViewMapper.getDepartureTimeToday() + vehicleBatteryInfoCreatorViewMapper.getSeparatorWithSpace() +
                    vehicleBatteryInfoCreatorViewMapper.formatTime(startTimer, UnitProvider.is24HourFormat()) +
                    vehicleBatteryInfoCreatorViewMapper.timeSpanSeparatorWithSpace + vehicleBatteryInfoCreatorViewMapper.formatTime(endTimer, UnitProvider.is24HourFormat())
            } ?: tryToFindNext(activeTimers, now)?.let { (nextDay, startTimer, endTimer) ->
                vehicleBatteryInfoCreatorViewMapper.formatTimeWithTodayOrTomorrow(startTimer, UnitProvider.is24HourFormat(), nextDay.mapToSdkDay()) +
                    vehicleBatteryInfoCreatorViewMapper.timeSpanSeparatorWithSpace + vehicleBatteryInfoCreatorViewMapper.formatTime(endTimer, UnitProvider.is24HourFormat())
            }

        return if (nextChargingScheduleFormatted != null) {
            nextChargingScheduleFormatted
        } else if (fromLeafPage) {
            vehicleBatteryInfoCreatorViewMapper.scheduleChargingNotSet
        } else {
            vehicleBatteryInfoCreatorViewMapper.scheduleChargingNone
        }
    }

    /**
     * Start and end are built on the device's current date, not on the date of now. The comparison
     * is strict, so a now exactly equal to the start instant does not count as ongoing. Seconds
     * are zeroed, but milliseconds keep the current value.
     */
    private fun tryToFindOngoing(timerList: List<ChargingClockTimerConfig>, today: Day, now: Calendar): Triple<Day, Int, Int>? {
        val configForToday = timerList.filter { it.selectedDays.contains(today) }

        // Returns the first matching timer in list order, even if several match.
        return configForToday.find { timer ->
            val calendarStartForToday = Calendar.getInstance().apply {
                set(Calendar.HOUR_OF_DAY, minutesHelper.getHours(timer.startTimer))
                set(Calendar.MINUTE, minutesHelper.getMinutes(timer.startTimer))
                set(Calendar.SECOND, 0)
            }

            val calendarStopForToday = Calendar.getInstance().apply {
                set(Calendar.HOUR_OF_DAY, minutesHelper.getHours(timer.endTimer))
                set(Calendar.MINUTE, minutesHelper.getMinutes(timer.endTimer))
                set(Calendar.SECOND, 0)
            }

            now.after(calendarStartForToday) && now.before(calendarStopForToday)
        }?.let { Triple(today, it.startTimer, it.endTimer) }
    }

    private fun tryToFindNext(timerList: List<ChargingClockTimerConfig>, now: Calendar): Triple<Day, Int, Int>? {
        // Example: now is Wednesday 10:00 and a timer selects Monday 08:00. This week's Monday is
        // before now and is dropped, while next week's Monday is kept.
        val sortedMap: List<Triple<Calendar, StartTimerValue, StopTimerValue>> = mutableListOf<Triple<Calendar, StartTimerValue, StopTimerValue>>().apply {
            timerList.forEach { timer ->
                val minuteHours = minutesHelper.getHours(timer.startTimer)
                val minuteMinutes = minutesHelper.getMinutes(timer.startTimer)
                val calendarsTimerValues = calendarList(timer, minuteHours, minuteMinutes, now)
                val addedWeekTimerValues = calendarList(timer, minuteHours, minuteMinutes, now, addOneWeek = true)
                calendarsTimerValues.forEach { add(Triple(it, timer.startTimer, timer.endTimer)) }
                addedWeekTimerValues.forEach { add(Triple(it, timer.startTimer, timer.endTimer)) }
            }
        }

        // Keeps the earliest instant. Because the check is strictly greater-than, the candidate
        // added first wins a tie. The result is null when no candidate remains.
        val nextTimerWithTimer = sortedMap.fold<Triple<Calendar, StartTimerValue, StopTimerValue>, Triple<Calendar, StartTimerValue, StopTimerValue>?>(
            null
        ) { oldValue, newValue ->
            return@fold if (oldValue == null || oldValue.first.timeInMillis > newValue.first.timeInMillis) {
                newValue
            } else {
                oldValue
            }
        }

        // The reported day comes from the winning instant's weekday, not from the timer's selected
        // days.
        return nextTimerWithTimer?.let { Triple(it.first.asZevDay(), it.second, it.third) }
    }

    /**
     * Setting DAY_OF_WEEK moves within the current week as Calendar defines it for the default
     * locale, so a day can land before or after today. Any Day value not listed in the when falls
     * through to Sunday. Seconds and milliseconds are not reset.
     */
    private fun calendarList(timer: ChargingClockTimerConfig, startHour: Int, startMinutes: Int, now: Calendar, addOneWeek: Boolean = false): List<Calendar> {
        val result = mutableListOf<Calendar>()

        for (day in timer.selectedDays) {
            val dayOfWeekCalendar = Calendar.getInstance()

            val calendarDayMatched = when (day) {
                Day.MONDAY -> Calendar.MONDAY
                Day.TUESDAY -> Calendar.TUESDAY
                Day.WEDNESDAY -> Calendar.WEDNESDAY
                Day.THURSDAY -> Calendar.THURSDAY
                Day.FRIDAY -> Calendar.FRIDAY
                Day.SATURDAY -> Calendar.SATURDAY
                else -> {
                    Calendar.SUNDAY
                }
            }

            dayOfWeekCalendar.apply {
                set(Calendar.DAY_OF_WEEK, calendarDayMatched)
                set(Calendar.HOUR_OF_DAY, startHour)
                set(Calendar.MINUTE, startMinutes)
                if (addOneWeek) {
                    add(Calendar.DAY_OF_YEAR, DAYS_IN_WEEK)
                }
            }

            result.add(dayOfWeekCalendar)
        }

        // Only instants strictly after now survive, and the result can be empty.
        return result.filter { it.after(now) }
    }

    /**
     * Requires both the service's command availability and the schedule-charging feature flag.
     */
    fun hasChargingClockTimerCommandAvailable(): Boolean {
        return vehicleBatteryService.hasChargingClockTimerCommandAvailable &&
            featureVisibilityChecker.isFeatureVisible("ris-mystar-schedule-charging")
    }

    override fun getNextScheduleTimeFormatted(): String? {
        return getNextScheduleCharging(fromLeafPage = true)
    }

    /**
     * Uses a fixed " - " between the times, not the mapper's time-span separator.
     */
    override fun getFormattedTime(from: Int, to: Int): String {
        val formattedStartTime = vehicleBatteryInfoCreatorViewMapper.formatTime(from, UnitProvider.is24HourFormat())
        val formattedEndTime = vehicleBatteryInfoCreatorViewMapper.formatTime(to, UnitProvider.is24HourFormat())

        return "$formattedStartTime - $formattedEndTime"
    }

    override fun getFormattedDays(days: List<SdkDay>): String {
        val formattedDays = mutableListOf<String>()
        // Days the mapper cannot name are skipped, and an empty input yields an empty string.
        days.forEach { day ->
            vehicleBatteryInfoCreatorViewMapper.getWeekdayName(day, TextStyle.SHORT)?.let {
                formattedDays.add(it)
            }
        }

        return formattedDays.joinToString(vehicleBatteryInfoCreatorViewMapper.getSeparatorWithSpace())
    }

    override fun getLastUpdatedText(): String? {
        // Passes the service value through unchanged, including null.
        return vehicleBatteryService.changeChargingClockTimerUpdatedAt
    }
}
