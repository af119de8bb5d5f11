/*
 * Wraps a speed fence whose fields are all nullable and converts it to the SDK's SpeedFence. The
 * operation field is already the SDK's FenceOperation type and passes through as is.
 */
package com.ixtatia.ris.enterprise.shared.sdkwrapper.geofencing.shared.model

import com.ixtatia.mbmobilesdk.service.fence.onboardfence.domain.model.FenceOperation
import com.ixtatia.mbmobilesdk.service.fence.speedfence.domain.model.SpeedFence as MBSpeedFence

data class SpeedFence(
    val geoFenceId: Int?,
    val name: String?,
    val isActive: Boolean?,
    val endTime: Long?,
    val threshold: Int?,
    val violationDelay: Int?,
    val violationType: SpeedFenceViolationType?,
    val timestamp: Long?,
    val speedFenceId: Int?,
    val syncStatus: SyncStatus?,
    val operation: FenceOperation?
) {

    /**
     * This function is internal, so only this module can build SDK speed fences from it. Null
     * violationType and syncStatus stay null, and the other fields are passed positionally.
     */
    internal fun mapSpeedFence(): MBSpeedFence {
        return MBSpeedFence(
            geoFenceId, name, isActive, endTime, threshold, violationDelay,
            violationType?.mapSpeedFenceViolationType(), timestamp, speedFenceId,
            syncStatus?.mapSyncStatus(), operation
        )
    }
}
