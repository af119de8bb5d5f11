/*
 * Builds a ChargingLocation from its DTO, passing the station to StationMapper and each EVSE to
 * EvseMapper.
 */
package com.ixtatia.mycar.charging_experience.data.mapper.charging

import com.ixtatia.mycar.charging_experience.common.INullableMapper
import com.ixtatia.mycar.charging_experience.data.mapper.locations.StationMapper
import com.ixtatia.mycar.charging_experience.data.remote.generated.models.ChargeLocationDto
import com.ixtatia.mycar.charging_experience.domain.model.locations.ChargingLocation

class ChargingLocationMapper(
    private val stationMapper: StationMapper,
    private val evseMapper: EvseMapper
) : INullableMapper<ChargeLocationDto, ChargingLocation> {
    /**
     * A missing DTO or field falls back to a default rather than null: id 0, an empty name and
     * time zone, and no EVSEs or VINs. The station mapper still runs on null and returns its own
     * defaults.
     */
    override fun fromDtoToDomain(dto: ChargeLocationDto?): ChargingLocation =
        ChargingLocation(
            id = dto?.id ?: 0,
            name = dto?.name.orEmpty(),
            station = stationMapper.fromDtoToDomain(dto?.station),
            evses = dto?.evses?.map { evseMapper.fromDtoToDomain(it) }.orEmpty(),
            timeZone = dto?.timeZone.orEmpty(),
            vins = dto?.vins.orEmpty()
        )
}
