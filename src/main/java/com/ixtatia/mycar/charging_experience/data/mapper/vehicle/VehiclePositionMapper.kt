/*
 * Takes the vehicle position's coordinate and maps it through GeoCoordinateDtoToDomainMapper.
 */
package com.ixtatia.mycar.charging_experience.data.mapper.vehicle

import com.ixtatia.mycar.charging_experience.common.INullableMapper
import com.ixtatia.mycar.charging_experience.data.mapper.locations.GeoCoordinateDtoToDomainMapper
import com.ixtatia.mycar.charging_experience.data.remote.generated.models.VehiclePositionDto
import com.ixtatia.mycar.mapproviderapi.abstraction.GeoCoordinate

class VehiclePositionMapper(
    private val geoCoordinateMapper: GeoCoordinateDtoToDomainMapper
) : INullableMapper<VehiclePositionDto, GeoCoordinate?> {
    /**
     * A null position, coordinate, latitude or longitude each gives null rather than a 0.0, 0.0
     * point.
     */
    override fun fromDtoToDomain(dto: VehiclePositionDto?): GeoCoordinate? =
        geoCoordinateMapper.fromDtoToDomain(dto?.coordinate)
}
