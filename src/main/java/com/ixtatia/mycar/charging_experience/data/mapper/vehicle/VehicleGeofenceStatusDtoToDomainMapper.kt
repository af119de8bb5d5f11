/*
 * Maps whether the vehicle is at a known location, along with that location's id.
 */
package com.ixtatia.mycar.charging_experience.data.mapper.vehicle

import com.ixtatia.mycar.charging_experience.common.INullableMapper
import com.ixtatia.mycar.charging_experience.data.remote.generated.models.VehicleGeofenceStatusDto
import com.ixtatia.mycar.charging_experience.domain.model.vehicle.VehicleGeofenceStatus

class VehicleGeofenceStatusDtoToDomainMapper :
    INullableMapper<VehicleGeofenceStatusDto, VehicleGeofenceStatus> {
    /**
     * A missing flag counts as not at a known location, and the id stays null when absent, so a
     * null DTO gives false with no id.
     */
    override fun fromDtoToDomain(dto: VehicleGeofenceStatusDto?): VehicleGeofenceStatus =
        VehicleGeofenceStatus(
            atKnownLocation = dto?.atKnownLocation ?: false,
            currentLocationId = dto?.currentLocationId
        )
}
