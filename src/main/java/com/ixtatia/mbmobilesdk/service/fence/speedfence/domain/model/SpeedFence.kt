package com.ixtatia.mbmobilesdk.service.fence.speedfence.domain.model

import com.ixtatia.mbmobilesdk.service.fence.onboardfence.domain.model.FenceOperation
import com.ixtatia.mbmobilesdk.service.fence.onboardfence.domain.model.SyncStatus

/**
 * A speed limit ([threshold]) the vehicle watches inside the geofence [geoFenceId] until [endTime]
 * (seconds since the epoch); [speedFenceId] is null until the vehicle has it.
 */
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
)
