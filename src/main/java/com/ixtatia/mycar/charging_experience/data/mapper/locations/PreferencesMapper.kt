/*
 * Wraps the DTO's charging strategies, each mapped by StrategyMapper, into ChargingPreferences.
 */
package com.ixtatia.mycar.charging_experience.data.mapper.locations

import com.ixtatia.mycar.charging_experience.common.INullableMapper
import com.ixtatia.mycar.charging_experience.data.remote.generated.models.PreferencesDto
import com.ixtatia.mycar.charging_experience.domain.model.locations.ChargingPreferences

class PreferencesMapper(
    private val strategyMapper: StrategyMapper
) : INullableMapper<PreferencesDto, ChargingPreferences> {
    /**
     * A null DTO or a null strategy list gives empty preferences, never null.
     */
    override fun fromDtoToDomain(dto: PreferencesDto?): ChargingPreferences =
        ChargingPreferences(dto?.strategies?.map { strategyMapper.fromDtoToDomain(it) }.orEmpty())
}
