/*
 * Turns a backend ApiViolation into a GeofenceViolation. It reuses FenceMapper for the type, the
 * location and the fence snapshot, so a snapshot is mapped exactly like a fetched fence.
 */
package com.ixtatia.mbmobilesdk.service.fence.offboardgeofence.remotedata.mapper.apitodomain

import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiViolation
import com.ixtatia.mbmobilesdk.network.rest.mapper.ApiToDomainMapper
import com.ixtatia.mbmobilesdk.service.fence.offboardgeofence.domain.model.GeofenceViolation

internal object GeofenceViolationMapper : ApiToDomainMapper<ApiViolation, GeofenceViolation> {
    override fun mapToDomain(input: ApiViolation) = GeofenceViolation(
        id = input.id,
        type = FenceMapper.mapViolationType(input.type),
        fenceId = input.fenceId,
        time = input.time,
        coordinate = FenceMapper.mapCoordinates(input.coordinates),
        snapshot = FenceMapper.mapToDomain(input.snapshot)
    )
}
