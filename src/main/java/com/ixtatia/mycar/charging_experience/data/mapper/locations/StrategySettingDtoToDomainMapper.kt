/*
 * Turns a strategy setting DTO into start and end times, weekday numbers and an active flag.
 */
package com.ixtatia.mycar.charging_experience.data.mapper.locations

import com.ixtatia.mycar.charging_experience.common.INullableMapper
import com.ixtatia.mycar.charging_experience.data.remote.generated.models.ChargelocationsStrategySettingDto
import com.ixtatia.mycar.charging_experience.domain.model.locations.ChargeLocationsStrategySetting
import com.ixtatia.mycar.charging_experience.domain.model.locations.ChargingTime

/**
 * Times come as "HH:mm" (an unreadable one is 00:00); weekdays become 1 (Monday) to 7 (Sunday).
 */
class StrategySettingDtoToDomainMapper :
    INullableMapper<ChargelocationsStrategySettingDto, ChargeLocationsStrategySetting> {
    /**
     * A null DTO gives 00:00 to 00:00, no weekdays, and an inactive setting.
     */
    override fun fromDtoToDomain(dto: ChargelocationsStrategySettingDto?): ChargeLocationsStrategySetting =
        ChargeLocationsStrategySetting(
            startTime = parseTime(dto?.startTime),
            endTime = parseTime(dto?.endTime),
            weekdays = dto?.weekdays?.map { it.ordinal + 1 }.orEmpty(),
            isActive = dto?.isActive ?: false
        )

    private fun parseTime(time: String?): ChargingTime {
        // Only the first two parts are read, so "08:30:15" gives 08:30, and spaces around each
        // part are trimmed.
        val parts = time?.split(":")
        val hour = parts?.getOrNull(0)?.trim()?.toIntOrNull()?.takeIf { it in 0..23 }
        val minute = parts?.getOrNull(1)?.trim()?.toIntOrNull()?.takeIf { it in 0..59 }
        // Both parts must be in range, or the whole time falls back to 00:00: "24:00" and "7" give
        // 00:00, while "7:5" gives 07:05.
        return if (hour != null && minute != null) ChargingTime(hour, minute) else ChargingTime(0, 0)
    }
}
