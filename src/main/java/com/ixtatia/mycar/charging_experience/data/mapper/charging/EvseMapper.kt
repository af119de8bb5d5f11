/*
 * Maps one charging point: its reference, which is empty when missing, and its preferences map
 * with each value run through PreferencesMapper.
 */
package com.ixtatia.mycar.charging_experience.data.mapper.charging

import com.ixtatia.mycar.charging_experience.common.INullableMapper
import com.ixtatia.mycar.charging_experience.data.mapper.locations.PreferencesMapper
import com.ixtatia.mycar.charging_experience.data.remote.generated.models.EvseDto
import com.ixtatia.mycar.charging_experience.domain.model.locations.Evse

class EvseMapper(
    private val preferencesMapper: PreferencesMapper
) : INullableMapper<EvseDto, Evse> {
    /**
     * Preferences stay null, not empty, when the DTO or its map is missing, and the map's keys are
     * kept as they come.
     */
    override fun fromDtoToDomain(dto: EvseDto?): Evse =
        Evse(
            reference = dto?.reference.orEmpty(),
            preferences = dto?.preferences?.mapValues { preferencesMapper.fromDtoToDomain(it.value) }
        )
}
