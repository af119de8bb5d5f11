/*
 * Immutable record of one speed fence violation, where the location and the violated fence may
 * each be null.
 */
package com.ixtatia.ris.enterprise.shared.sdkwrapper.geofencing.shared.model

import com.ixtatia.ris.enterprise.shared.sdkwrapper.common.model.GeoCoordinates

data class SpeedFenceViolation(
    val violationId: Int,
    val time: Long,
    val coordinates: GeoCoordinates?,
    val speedFence: SpeedFence?
)
