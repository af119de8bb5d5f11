/*
 * Turns a backend ApiFence into the domain Fence. mapToDomain copies the scalar fields and builds
 * ActiveTimes. It hands the violation type, each coordinate and the shape to the helpers.
 * mapViolationType and mapCoordinates are public because GeofenceViolationMapper reuses them, so
 * violations and fences are mapped the same way.
 */
package com.ixtatia.mbmobilesdk.service.fence.offboardgeofence.remotedata.mapper.apitodomain

import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiBasicFenceShape
import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiFence
import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiGeoCoordinates
import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiViolationType
import com.ixtatia.mbmobilesdk.network.rest.mapper.ApiToDomainMapper
import com.ixtatia.mbmobilesdk.service.fence.offboardgeofence.domain.model.ActiveTimes
import com.ixtatia.mbmobilesdk.service.fence.offboardgeofence.domain.model.Circle
import com.ixtatia.mbmobilesdk.service.fence.offboardgeofence.domain.model.Fence
import com.ixtatia.mbmobilesdk.service.fence.offboardgeofence.domain.model.GeofenceViolationType
import com.ixtatia.mbmobilesdk.service.fence.offboardgeofence.domain.model.Polygon
import com.ixtatia.mbmobilesdk.service.fence.offboardgeofence.domain.model.Shape
import com.ixtatia.mbmobilesdk.service.shared.domain.model.GeoCoordinates

internal object FenceMapper : ApiToDomainMapper<ApiFence, Fence> {
    /**
     * orEmpty turns a null days list into an empty one, so a domain fence never carries null days.
     */
    override fun mapToDomain(input: ApiFence) = Fence(
        id = input.id,
        isActive = input.isActive,
        name = input.name,
        activeTimes = ActiveTimes(input.activeTimes.days.orEmpty(), input.activeTimes.begin, input.activeTimes.end),
        violationType = mapViolationType(input.violationType),
        shape = mapShape(input.shape)
    )

    /**
     * Maps by matching constant, and a null type stays null. ApiBasicFenceMapper does this
     * differently and sends null as LEAVE_AND_ENTER. The when is exhaustive, so a new
     * ApiViolationType constant stops compilation here until it is handled.
     */
    fun mapViolationType(type: ApiViolationType?) = when (type) {
        ApiViolationType.LEAVE -> GeofenceViolationType.LEAVE
        ApiViolationType.ENTER -> GeofenceViolationType.ENTER
        ApiViolationType.LEAVE_AND_ENTER -> GeofenceViolationType.LEAVE_AND_ENTER
        null -> null
    }

    /**
     * A null input still yields a GeoCoordinates object, with both latitude and longitude null.
     */
    fun mapCoordinates(coordinates: ApiGeoCoordinates?) = GeoCoordinates(coordinates?.latitude, coordinates?.longitude)

    /**
     * A shape may have a circle, a polygon, both or neither. Each part is mapped only when
     * present, the radius is copied unchanged, and map keeps the polygon's points in their order.
     */
    private fun mapShape(shape: ApiBasicFenceShape) = Shape(
        circle = shape.circle?.let { Circle(mapCoordinates(it.center), it.radius) },
        polygon = shape.polygon?.let { Polygon(it.coordinates.map(::mapCoordinates)) }
    )
}
