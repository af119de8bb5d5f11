/*
 * Copies a charging quantity's value and unit from its DTO; a null DTO still gives a
 * ChargingDouble, with both fields null.
 */
package com.ixtatia.mycar.charging_experience.data.mapper.charging

import com.ixtatia.mycar.charging_experience.common.INullableMapper
import com.ixtatia.mycar.charging_experience.data.remote.generated.models.ChargingDoubleDto
import com.ixtatia.mycar.charging_experience.domain.model.vehicle.ChargingDouble

class ChargingDoubleMapper : INullableMapper<ChargingDoubleDto, ChargingDouble> {
    override fun fromDtoToDomain(dto: ChargingDoubleDto?): ChargingDouble =
        ChargingDouble(value = dto?.value, unit = dto?.unit)
}
