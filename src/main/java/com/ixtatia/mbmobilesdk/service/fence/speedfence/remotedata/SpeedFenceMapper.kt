/*
 * Converts speed fences both ways between ApiSpeedFence and the domain SpeedFence, and turns
 * ApiSpeedFenceViolation into SpeedFenceViolation. Fields are copied one-to-one under differently
 * spelled names. Violation types map by matching constant, with null staying null. The sync status
 * arrives as a string and is matched against the SyncStatus names. The operation is never filled
 * from the backend, and mapToApi sends neither the operation nor the sync status.
 */
package com.ixtatia.mbmobilesdk.service.fence.speedfence.remotedata

import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiSpeedFence
import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiSpeedFenceViolation
import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiViolationType
import com.ixtatia.mbmobilesdk.service.fence.onboardfence.domain.model.SyncStatus
import com.ixtatia.mbmobilesdk.service.fence.speedfence.domain.model.SpeedFence
import com.ixtatia.mbmobilesdk.service.fence.speedfence.domain.model.SpeedFenceViolation
import com.ixtatia.mbmobilesdk.service.fence.speedfence.domain.model.SpeedFenceViolationType
import com.ixtatia.mbmobilesdk.service.shared.domain.model.GeoCoordinates

internal object SpeedFenceMapper {

    /**
     * syncstatus is matched by exact constant name. For example, "FINISHED" gives
     * SyncStatus.FINISHED, while "finished", an unknown value or a missing one gives null.
     * operation is always null for fences read from the backend.
     */
    fun mapToDomain(fence: ApiSpeedFence) = SpeedFence(
        geoFenceId = fence.geofenceid,
        name = fence.name,
        isActive = fence.isActive,
        endTime = fence.endtime,
        threshold = fence.threshold,
        violationDelay = fence.violationdelay,
        violationType = when (fence.violationtype) {
            ApiViolationType.LEAVE -> SpeedFenceViolationType.LEAVE
            ApiViolationType.ENTER -> SpeedFenceViolationType.ENTER
            ApiViolationType.LEAVE_AND_ENTER -> SpeedFenceViolationType.LEAVE_AND_ENTER
            null -> null
        },
        timestamp = fence.timestamp,
        speedFenceId = fence.speedfenceid,
        syncStatus = fence.syncstatus?.let { status -> SyncStatus.entries.firstOrNull { it.name == status } },
        operation = null
    )

    /**
     * The reverse of the fence mapToDomain for the fields the request carries. syncStatus and
     * operation are not passed to ApiSpeedFence, so a round trip loses the operation.
     */
    fun mapToApi(fence: SpeedFence) = ApiSpeedFence(
        geofenceid = fence.geoFenceId,
        name = fence.name,
        isActive = fence.isActive,
        endtime = fence.endTime,
        threshold = fence.threshold,
        violationdelay = fence.violationDelay,
        violationtype = when (fence.violationType) {
            SpeedFenceViolationType.LEAVE -> ApiViolationType.LEAVE
            SpeedFenceViolationType.ENTER -> ApiViolationType.ENTER
            SpeedFenceViolationType.LEAVE_AND_ENTER -> ApiViolationType.LEAVE_AND_ENTER
            null -> null
        },
        timestamp = fence.timestamp,
        speedfenceid = fence.speedFenceId
    )

    /**
     * A missing time becomes 0L rather than null, so such a violation reads as time 0. Missing
     * coordinates or snapshot stay null. The snapshot goes through the overloaded fence
     * mapToDomain, chosen by argument type, so its operation is null.
     */
    fun mapToDomain(violation: ApiSpeedFenceViolation) = SpeedFenceViolation(
        violationId = violation.violationid,
        time = violation.time ?: 0L,
        coordinates = violation.coordinates?.let { GeoCoordinates(it.latitude, it.longitude) },
        speedFence = violation.snapshot?.let(::mapToDomain)
    )
}
