/*
 * Turns a backend coordinate into the map provider's GeoCoordinate.
 */
package com.ixtatia.mycar.charging_experience.data.mapper.locations

import com.ixtatia.mycar.charging_experience.common.INullableMapper
import com.ixtatia.mycar.charging_experience.data.remote.generated.models.GeoCoordinateDto
import com.ixtatia.mycar.mapproviderapi.abstraction.GeoCoordinate

/**
 * A coordinate without latitude or longitude maps to null.
 */
class GeoCoordinateDtoToDomainMapper : INullableMapper<GeoCoordinateDto, GeoCoordinate?> {
    override fun fromDtoToDomain(dto: GeoCoordinateDto?): GeoCoordinate? {
        // A null DTO also returns here, so dto is known to be non-null below.
        val latitude = dto?.latitude ?: return null
        // Both parts must be present, so a latitude without a longitude is dropped as well.
        val longitude = dto.longitude ?: return null
        return GeoCoordinate(latitude, longitude)
    }
}
