/*
 * Translates a domain Day into the protobuf ClockTimerConfigureEntry.Day through a fixed table
 * that pairs each weekday with the constant of the same name.
 */
package com.ixtatia.mbmobilesdk.service.vehiclecommand.remote.mapper

import com.ixtatia.mbmobilesdk.generated.ClockTimerConfigureEntry
import com.ixtatia.mbmobilesdk.network.socket.mapper.DomainToProtoMapper
import com.ixtatia.mbmobilesdk.service.shared.domain.model.Day

internal object ChargingClockTimerDayMapper : DomainToProtoMapper<Day, ClockTimerConfigureEntry.Day> {

    private val mapping = mapOf(
        Day.MONDAY to ClockTimerConfigureEntry.Day.MONDAY,
        Day.TUESDAY to ClockTimerConfigureEntry.Day.TUESDAY,
        Day.WEDNESDAY to ClockTimerConfigureEntry.Day.WEDNESDAY,
        Day.THURSDAY to ClockTimerConfigureEntry.Day.THURSDAY,
        Day.FRIDAY to ClockTimerConfigureEntry.Day.FRIDAY,
        Day.SATURDAY to ClockTimerConfigureEntry.Day.SATURDAY,
        Day.SUNDAY to ClockTimerConfigureEntry.Day.SUNDAY
    )

    /**
     * A Day missing from the table falls back to MONDAY, so the result is never null.
     */
    override fun mapToProto(domainModel: Day): ClockTimerConfigureEntry.Day =
        mapping.getOrElse(domainModel) { ClockTimerConfigureEntry.Day.MONDAY }
}
