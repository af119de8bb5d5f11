/*
 * A recorded speed fence violation with its time, place and fence snapshot.
 */
package com.ixtatia.mbmobilesdk.service.fence.speedfence.domain.model

import com.ixtatia.mbmobilesdk.service.shared.domain.model.GeoCoordinates

data class SpeedFenceViolation(
    val violationId: Int,
    val time: Long,
    val coordinates: GeoCoordinates?,
    val speedFence: SpeedFence?
)
