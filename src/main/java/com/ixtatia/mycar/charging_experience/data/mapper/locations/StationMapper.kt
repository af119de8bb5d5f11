/*
 * Flattens a station DTO and its nested coordinate into a Station whose fields are all non-null.
 */
package com.ixtatia.mycar.charging_experience.data.mapper.locations

import com.ixtatia.mycar.charging_experience.common.INullableMapper
import com.ixtatia.mycar.charging_experience.data.remote.generated.models.StationDto
import com.ixtatia.mycar.charging_experience.domain.model.locations.Station

class StationMapper : INullableMapper<StationDto, Station> {
    /**
     * Missing values become id 0, empty strings and 0.0 for latitude and longitude, so a station
     * without a coordinate sits at 0.0, 0.0 rather than reading as absent.
     */
    override fun fromDtoToDomain(dto: StationDto?): Station =
        Station(
            id = dto?.id ?: 0,
            name = dto?.name.orEmpty(),
            street = dto?.street.orEmpty(),
            postCode = dto?.postCode.orEmpty(),
            city = dto?.city.orEmpty(),
            countryCode = dto?.countryCode.orEmpty(),
            latitude = dto?.coordinate?.latitude ?: 0.0,
            longitude = dto?.coordinate?.longitude ?: 0.0
        )
}
