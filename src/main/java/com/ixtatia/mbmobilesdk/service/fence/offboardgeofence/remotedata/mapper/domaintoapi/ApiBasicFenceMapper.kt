/*
 * Builds the ApiBasicFence body from a domain Fence by converting its name, active times,
 * violation type and shape. The fence's id and isActive are not passed to the body.
 */
package com.ixtatia.mbmobilesdk.service.fence.offboardgeofence.remotedata.mapper.domaintoapi

import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiBasicFence
import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiBasicFenceShape
import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiBasicFenceShapeCircle
import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiBasicFenceShapePolygon
import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiFenceActiveTimes
import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiGeoCoordinates
import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiViolationType
import com.ixtatia.mbmobilesdk.service.fence.offboardgeofence.domain.model.Fence
import com.ixtatia.mbmobilesdk.service.fence.offboardgeofence.domain.model.GeofenceViolationType
import com.ixtatia.mbmobilesdk.service.shared.domain.model.GeoCoordinates

/** A fence without violation type is watched for leaving and entering. */
internal object ApiBasicFenceMapper {
    /**
     * ApiFenceActiveTimes takes begin, end and days in that positional order. Because begin and
     * end are both Int, swapping them would still compile.
     */
    fun mapToApi(fence: Fence) = ApiBasicFence(
        name = fence.name,
        activeTimes = ApiFenceActiveTimes(fence.activeTimes.begin, fence.activeTimes.end, fence.activeTimes.days),
        violationType = when (fence.violationType) {
            GeofenceViolationType.LEAVE -> ApiViolationType.LEAVE
            GeofenceViolationType.ENTER -> ApiViolationType.ENTER
            // A null violation type is sent as LEAVE_AND_ENTER, so the body always carries one of
            // the three types.
            GeofenceViolationType.LEAVE_AND_ENTER, null -> ApiViolationType.LEAVE_AND_ENTER
        },
        shape = ApiBasicFenceShape(
            circle = fence.shape.circle?.let { ApiBasicFenceShapeCircle(mapCoordinates(it.center), it.radius) },
            polygon = fence.shape.polygon?.let { ApiBasicFenceShapePolygon(it.coordinates.map(::mapCoordinates)) }
        )
    )

    /**
     * Unlike FenceMapper.mapCoordinates, this takes a non-null GeoCoordinates and passes its
     * latitude and longitude straight through.
     */
    private fun mapCoordinates(coordinates: GeoCoordinates) = ApiGeoCoordinates(coordinates.latitude, coordinates.longitude)
}
