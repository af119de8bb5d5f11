package com.ixtatia.mycar.charging_experience.data.mapper.charging

import com.ixtatia.mycar.charging_experience.common.INullableMapper
import com.ixtatia.mycar.charging_experience.data.remote.generated.models.ChargingDto
import com.ixtatia.mycar.charging_experience.domain.model.vehicle.ChargingStatus

/**
 * Maps the backend's charging status (e.g. "END_OF_CHARGE", any case) onto [ChargingStatus];
 * a missing or unknown one is UNKNOWN.
 */
class ChargingMapper : INullableMapper<ChargingDto, ChargingStatus> {
    override fun fromDtoToDomain(dto: ChargingDto?): ChargingStatus =
        ChargingStatus.entries.firstOrNull { it.name.equals(dto?.status, ignoreCase = true) }
            ?: ChargingStatus.UNKNOWN
}
