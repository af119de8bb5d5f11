/*
 * Factory functions that each return a suspend lambda. Calling the lambda issues one request to
 * the car kit's offboard geofence repository and converts the AsyncResult into an MBResult through
 * toResult. Nothing is sent when a factory is called; the request goes out only when the block is
 * invoked, so the caller decides where it runs. Successful values are converted from SDK models to
 * wrapper models by the private mapToWrapper extensions, fences sent to the SDK go through
 * mapFence, and every failure goes through OffBoardRepo.getError.
 */
package com.ixtatia.ris.enterprise.shared.sdkwrapper.geofencing.offboard

import com.ixtatia.mbmobilesdk.kit.MBCarKit
import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.network.rest.error.RequestError
import com.ixtatia.mbmobilesdk.network.rest.error.ResponseError
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import com.ixtatia.ris.enterprise.shared.sdkwrapper.common.model.Circle
import com.ixtatia.ris.enterprise.shared.sdkwrapper.common.model.GeoCoordinates
import com.ixtatia.ris.enterprise.shared.sdkwrapper.common.model.Polygon
import com.ixtatia.ris.enterprise.shared.sdkwrapper.common.model.Shape
import com.ixtatia.ris.enterprise.shared.sdkwrapper.geofencing.offboard.model.Fence
import com.ixtatia.ris.enterprise.shared.sdkwrapper.geofencing.offboard.model.GeofenceViolation
import com.ixtatia.ris.enterprise.shared.sdkwrapper.geofencing.shared.model.ActiveTimes
import com.ixtatia.ris.enterprise.shared.sdkwrapper.geofencing.shared.model.mapToWrapperModel
import com.ixtatia.mbmobilesdk.service.fence.offboardgeofence.domain.model.Fence as SdkFence
import com.ixtatia.mbmobilesdk.service.fence.offboardgeofence.domain.model.GeofenceViolation as SdkGeofenceViolation
import com.ixtatia.mbmobilesdk.service.shared.domain.model.GeoCoordinates as SdkGeoCoordinates

/*
 * The calls of [OffBoardRepo]: each block runs one request of the car kit's offboard geofence
 * repository and gives its result in the wrapper's models, or the SDK's error.
 */

internal fun FetchAllFencesBlock(finOrVin: String): suspend () -> MBResult<List<Fence>> = {
    repository().fetchFencesAwait(finOrVin).toResult { fences -> fences.map { it.mapToWrapper() } }
}

internal fun CreateFenceBlock(vin: String, fence: Fence): suspend () -> MBResult<Fence> = {
    repository().createFenceAwait(vin, fence.mapFence()).toResult { it.mapToWrapper() }
}

/**
 * Wrapper ids are Int and are widened to Long for the fence calls; DeleteViolationBlock passes its
 * Int id through unchanged.
 */
internal fun UpdateFenceBlock(vin: String, id: Int, fence: Fence): suspend () -> MBResult<Unit> = {
    repository().updateFenceAwait(vin, id.toLong(), fence.mapFence()).toResult { it }
}

internal fun DeleteFenceBlock(vin: String, id: Int): suspend () -> MBResult<Unit> = {
    repository().deleteFenceAwait(vin, id.toLong()).toResult { it }
}

internal fun ActivateVehicleFenceBlock(vin: String, id: Int, isActive: Boolean): suspend () -> MBResult<Unit> = {
    repository().toggleFenceAwait(vin, id.toLong(), isActive).toResult { it }
}

internal fun FetchAllViolationsBlock(vin: String): suspend () -> MBResult<List<GeofenceViolation>> = {
    repository().fetchAllViolationsAwait(vin).toResult { violations -> violations.map { it.mapToWrapper() } }
}

internal fun DeleteAllViolationsBlock(vin: String): suspend () -> MBResult<Unit> = {
    repository().deleteAllViolationsAwait(vin).toResult { it }
}

internal fun DeleteViolationBlock(vin: String, id: Int): suspend () -> MBResult<Unit> = {
    repository().deleteViolationAwait(vin, id).toResult { it }
}

/**
 * The repository is fetched from MBCarKit on each request rather than kept in a field.
 */
private fun repository() = MBCarKit.offboardGeofenceRepository()

/**
 * R : Any keeps the success value non-null. Calls that return nothing pass the identity map, so
 * Success(Unit) becomes MBResult.Success(Unit), and an AsyncResult.Error becomes the wrapper's
 * error result carrying the SDK error.
 */
private fun <T, R : Any> AsyncResult<T, ResponseError<out RequestError>>.toResult(map: (T) -> R): MBResult<R> =
    when (this) {
        is AsyncResult.Success -> MBResult.Success(map(value))
        is AsyncResult.Error -> OffBoardRepo.getError(error)
    }

/**
 * violationType stays null when the SDK sent none. The circle and the polygon are each converted
 * only when present, so the wrapper shape keeps whichever of the two the SDK filled. Active times
 * are copied field by field into the wrapper's ActiveTimes.
 */
private fun SdkFence.mapToWrapper() = Fence(
    id = id,
    isActive = isActive,
    name = name,
    activeTimes = ActiveTimes(activeTimes.days, activeTimes.begin, activeTimes.end),
    violationType = violationType?.mapToWrapperModel(),
    shape = Shape(
        circle = shape.circle?.let { Circle(it.center.mapToWrapper(), it.radius) },
        polygon = shape.polygon?.let { polygon -> Polygon(polygon.coordinates.map { it.mapToWrapper() }) },
    ),
)

/**
 * A violation without a type keeps a null type; id, fenceId and time are copied as they are.
 */
private fun SdkGeofenceViolation.mapToWrapper() = GeofenceViolation(
    id = id,
    type = type?.mapToWrapperModel(),
    fenceId = fenceId,
    time = time,
    coordinate = coordinate.mapToWrapper(),
    snapshot = snapshot.mapToWrapper(),
)

/**
 * Latitude and longitude are copied unchanged, with no rounding or range check.
 */
private fun SdkGeoCoordinates.mapToWrapper() = GeoCoordinates(latitude, longitude)
