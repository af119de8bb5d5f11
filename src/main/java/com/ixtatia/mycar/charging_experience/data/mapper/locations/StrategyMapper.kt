/*
 * Converts a nullable charge-location strategy DTO into the domain model. Missing fields get
 * defaults, and the strategy name string is mapped to a Strategies value. Each setting is
 * converted by the injected setting mapper.
 */
package com.ixtatia.mycar.charging_experience.data.mapper.locations

import com.ixtatia.mycar.charging_experience.common.INullableMapper
import com.ixtatia.mycar.charging_experience.data.remote.generated.models.ChargelocationsStrategyDto
import com.ixtatia.mycar.charging_experience.domain.model.locations.ChargeLocationsStrategy
import com.ixtatia.mycar.charging_experience.domain.model.vehicle.Strategies

class StrategyMapper(
    private val strategySettingMapper: StrategySettingDtoToDomainMapper
) : INullableMapper<ChargelocationsStrategyDto, ChargeLocationsStrategy> {
    /**
     * A null DTO still yields a model: inactive, named UNKNOWN and with an empty settings list.
     */
    override fun fromDtoToDomain(dto: ChargelocationsStrategyDto?): ChargeLocationsStrategy =
        ChargeLocationsStrategy(
            isActive = dto?.isActive ?: false,
            name = getStrategyName(dto?.name),
            settings = dto?.settings?.map { strategySettingMapper.fromDtoToDomain(it) }.orEmpty()
        )

    private fun getStrategyName(name: String?): Strategies {
        // Lowercasing makes the match case-insensitive, so "Timers" maps to TIMERS. A null name or
        // any unlisted name becomes UNKNOWN.
        return when (name?.lowercase()) {
            ENABLED_PAUSE -> Strategies.PAUSE
            ENABLED_DPOC -> Strategies.DPOC
            ENABLED_IMMEDIATE -> Strategies.IMMEDIATE
            ENABLED_TIMERS -> Strategies.TIMERS
            else -> Strategies.UNKNOWN
        }
    }

    private companion object {
        const val ENABLED_TIMERS = "timers"
        const val ENABLED_PAUSE = "pause"
        const val ENABLED_DPOC = "dpoc"
        const val ENABLED_IMMEDIATE = "immediate"
    }
}
