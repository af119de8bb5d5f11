/*
 * Builds the next departure from an hour, a minute and an optional weekday.
 */
package com.ixtatia.mycar.charging_experience.data.mapper.locations

import com.ixtatia.mycar.charging_experience.common.INullableMapper
import com.ixtatia.mycar.charging_experience.data.remote.generated.models.NextDepartureTimeDto
import com.ixtatia.mycar.charging_experience.domain.model.locations.ChargingTime
import com.ixtatia.mycar.charging_experience.domain.model.vehicle.NextDepartureTime

/**
 * A departure without hour or minute maps to null; the weekday becomes 1 (Monday) to 7 (Sunday).
 */
class NextDepartureTimeMapper : INullableMapper<NextDepartureTimeDto, NextDepartureTime?> {
    override fun fromDtoToDomain(dto: NextDepartureTimeDto?): NextDepartureTime? {
        // A null DTO or a missing hour returns null, and dto is non-null after this line.
        val hour = dto?.hour ?: return null
        val minute = dto.minute ?: return null
        // The weekday stays null when absent; otherwise enum ordinal 0 gives 1 and ordinal 6 gives
        // 7. Hour and minute are passed on without range checks.
        return NextDepartureTime(weekday = dto.weekday?.let { it.ordinal + 1 }, time = ChargingTime(hour, minute))
    }
}
