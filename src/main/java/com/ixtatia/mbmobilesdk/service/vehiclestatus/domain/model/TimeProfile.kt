/*
 * Models a weekly time profile and converts it from the generated VVRTimeProfile message. mapFrom
 * reads each message field, fills defaults for absent values, maps days and schedule type to
 * domain enums by name, and wraps each action entry. userProfile and toBeRemoved are never read
 * from the message and keep their defaults.
 */
package com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model

import com.ixtatia.mbmobilesdk.generated.TimeProfileDay
import com.ixtatia.mbmobilesdk.generated.VVRTimeProfile
import com.ixtatia.mbmobilesdk.service.shared.domain.model.Day
import java.util.EnumSet

data class TimeProfile(
    internal val identifier: Int? = null,
    var hour: Int,
    var minute: Int,
    var active: Boolean,
    var days: Set<Day>?,
    internal var applicationIdentifier: Int = -1,
    internal var toBeRemoved: Boolean = false,
    var isLearnedTime: Boolean = false,
    var scheduleType: WeeklyProfileScheduleType? = null,
    var actionList: List<ActionListEntry>? = listOf(),
    val userProfile: String? = null,
) {
    companion object {
        internal fun mapFrom(timeProfile: VVRTimeProfile): TimeProfile {
            val actionList =  timeProfile.action_list.map { ActionListEntry(
                it.charging,
                it.precond,
                it.battery_precond
            ) }
            val identifier = timeProfile.identifier
            // Absent hour, minute or active become 0, 0 and false, so a bare message yields an
            // inactive 00:00 profile.
            val hour = timeProfile.hour ?: 0
            val minute = timeProfile.minute ?: 0
            val active = timeProfile.active ?: false
            val days = timeProfile.days.map { it.toDay() }
                .run {
                    // EnumSet.copyOf rejects an empty plain collection, so a profile with no days
                    // gets an empty set instead.
                    if (isNotEmpty()) EnumSet.copyOf(timeProfile.days.map { it.toDay() })
                    else setOf()
                }
            val applicationIdentifier = timeProfile.application_identifier
            val isLearnedTime = timeProfile.is_learned_time
            // Matching is by constant name; an unmatched name makes valueOf throw, failing the
            // whole mapping.
            val scheduleType = WeeklyProfileScheduleType.valueOf(timeProfile.schedule_type.value)


            return TimeProfile(
                identifier = identifier,
                hour = hour,
                minute = minute,
                active = active,
                days = days,
                applicationIdentifier = applicationIdentifier,
                isLearnedTime = isLearnedTime,
                scheduleType = scheduleType,
                actionList = actionList
            )
        }

        /**
         * Days are looked up by name too, so an unknown day name throws.
         */
        private fun TimeProfileDay.toDay() = Day.valueOf(value)
    }
}
