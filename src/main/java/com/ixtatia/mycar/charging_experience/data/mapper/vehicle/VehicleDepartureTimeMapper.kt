/*
 * Unwraps the nested next departure time and maps it with NextDepartureTimeMapper.
 */
package com.ixtatia.mycar.charging_experience.data.mapper.vehicle

import com.ixtatia.mycar.charging_experience.common.INullableMapper
import com.ixtatia.mycar.charging_experience.data.mapper.locations.NextDepartureTimeMapper
import com.ixtatia.mycar.charging_experience.data.remote.generated.models.VehicleDepartureTimeDto
import com.ixtatia.mycar.charging_experience.domain.model.vehicle.NextDepartureTime

class VehicleDepartureTimeMapper(
    private val nextDepartureTimeMapper: NextDepartureTimeMapper
) : INullableMapper<VehicleDepartureTimeDto, NextDepartureTime?> {
    /**
     * A missing wrapper, inner time, hour or minute each gives null.
     */
    override fun fromDtoToDomain(dto: VehicleDepartureTimeDto?): NextDepartureTime? =
        nextDepartureTimeMapper.fromDtoToDomain(dto?.nextDepartureTime)
}
