/*
 * Builds the state of the departure-time screen from a list of profile entries. Each enabled entry
 * is turned into its next occurrence, counted in minutes from today's midnight, and the earliest
 * occurrence becomes the next departure. The status line and the all-deactivated flag depend only
 * on whether entries are enabled and whether they have days. The object also chooses which
 * departure-time leaf page to open from the head unit's data, and maps a weekly profile's time
 * profiles into indexed entries.
 */
package com.ixtatia.mycar.screen.leafpage.zev.departuretime2

import com.ixtatia.mbcarkit.business.model.vehicle.Day
import com.ixtatia.mbcarkit.business.model.vehicle.HeadUnit
import com.ixtatia.mbcarkit.business.model.vehicle.TimeProfile
import com.ixtatia.mbcarkit.business.model.vehicle.WeeklyProfile
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.ris.enterprise.shared.utils.TimeUtils
import org.koin.core.component.KoinComponent

object DepartureTimeHelper : KoinComponent {
    private const val DAYS_PER_WEEK = 7

    const val MINUTES_PER_DAY = 24 * 60
    /**
     * 1440 × 7 = 10080. This is added when a weekday's time has already passed, which moves that
     * day to next week.
     */
    const val MINUTES_PER_WEEK = MINUTES_PER_DAY * DAYS_PER_WEEK

    fun mapToDepartureTimeViewState(
        today: Day,
        currentMinutesFromMidnight: Int,
        profiles: List<ProfileEntry>,
        isBlocking: Boolean
    ): DepartureTimeViewState {
        val nextDepartureTime = getNextDepartureTime(profiles, today, currentMinutesFromMidnight)
        val isAllDeactivated = profiles.none { it.isEnabled }
        val statusLineState = getStatusLineState(profiles)

        return DepartureTimeViewState(
            nextDepartureTime,
            isAllDeactivated,
            profiles,
            statusLineState,
            isBlocking
        )
    }

    /**
     * Returns null when no entry is enabled. If two events have the same minute value, minByOrNull
     * keeps the first one.
     */
    fun getNextDepartureTime(
        profiles: List<ProfileEntry>,
        today: Day,
        currentMinutesFromMidnight: Int
    ): DepartureTimeEvent? = profiles
        .filter { it.isEnabled }
        .mapNotNull { durationToNextEvent(it, today, currentMinutesFromMidnight) }
        .minByOrNull { it.minutesFromTodaysMidnight }

    private fun getStatusLineState(profiles: List<ProfileEntry>): DepartureTimeStatusLineState =
        when {
            // Weekly entries take priority: if any enabled entry has days, the status is weekly
            // even when enabled one-time entries also exist.
            profiles.any { it.isEnabled && it.days.isNotEmpty() } ->
                DepartureTimeStatusLineState.ACTIVE_WEEKLY
            profiles.any { it.isEnabled && it.days.isEmpty() } ->
                DepartureTimeStatusLineState.ACTIVE_ONCE
            else -> DepartureTimeStatusLineState.DEACTIVATED
        }

    private fun durationToNextEvent(
        entry: ProfileEntry,
        today: Day,
        currentMinutesFromMidnight: Int
    ): DepartureTimeEvent? {
        val next7Days = getNext7Days(today)

        return if (entry.days.isEmpty()) {
            // An entry with no days fires only once, either today or tomorrow. For example, with
            // the current time at 600 and the entry at 480, the time has passed, so the event
            // moves to the next day at 480 + 1440 = 1920.
            DepartureTimeEvent(
                Day.values()[(today.ordinal +
                        if (entry.minutesFromMidnight < currentMinutesFromMidnight) 1 else 0) % DAYS_PER_WEEK],
                entry.minutesFromMidnight +
                        if (entry.minutesFromMidnight >= currentMinutesFromMidnight) 0
                        else MINUTES_PER_DAY
            )
        } else {
            entry.days.map { day ->

                // Week offset is just to also take into account the current weekday if the required
                // minutes were not yet reached that day, otherwise it moves to the same weekday next week.
                val calculatedMinutes = entry.minutesFromMidnight +
                        next7Days.indexOf(day) * MINUTES_PER_DAY

                // Example: today is Monday, the entry day is Monday, the entry time is 480 and the
                // current time is 600. Then 480 < 600, so the result becomes 480 + 10080 = 10560,
                // the same weekday next week. A time exactly equal to the current minute still
                // counts as today.
                val weekOffset = if (calculatedMinutes < currentMinutesFromMidnight) {
                    MINUTES_PER_WEEK
                } else {
                    0
                }

                val minutesFromTodaysMidnight = calculatedMinutes + weekOffset

                DepartureTimeEvent(day, minutesFromTodaysMidnight)
            }
                .minByOrNull { it.minutesFromTodaysMidnight }
        }
    }

    private fun getNext7Days(today: Day): List<Day> {
        // Index 0 is today. Each later position is the number of days ahead, which
        // durationToNextEvent multiplies by MINUTES_PER_DAY.
        return List(DAYS_PER_WEEK) { index ->
            Day.values()[(today.ordinal + index) % DAYS_PER_WEEK]
        }
    }

    fun getDepartureTimeLeafPageType(
        headUnit: HeadUnit,
        asSubLeafPage: Boolean = false
    ): Command.Navigation.LeafPage =
        when {
            // weeklySetHU is checked first, so a valid weeklySetHU opens ZevDepartureTime even if
            // weeklyProfile is also valid. If neither is valid, the code falls back to
            // ZevDepartureTime.
            !headUnit.weeklySetHU.isInvalid() ->
                Command.Navigation.LeafPage.ZevDepartureTime(asSubLeafPage)
            !headUnit.weeklyProfile.isInvalid() ->
                Command.Navigation.LeafPage.ZevDepartureTime2(asSubLeafPage)
            else ->
                Command.Navigation.LeafPage.ZevDepartureTime(asSubLeafPage)
        }

    /**
     * The first argument is the position in timeProfiles. Hour and minute are combined through
     * TimeUtils into minutes after midnight.
     */
    fun WeeklyProfile.getProfileEntryList(): List<ProfileEntry> =
        timeProfiles.mapIndexed { index, profile: TimeProfile ->
            ProfileEntry(
                index,
                profile = profile,
                minutesFromMidnight = TimeUtils.MinutesFromMidnight.from(
                    profile.hour,
                    profile.minute
                ),
                days = profile.days.toList(),
                isEnabled = profile.active
            )
        }
}
