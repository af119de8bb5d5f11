/*
 * Holds an off-board geofence in the wrapper's model and converts it to the SDK's Fence. The
 * nested active times, violation type and shape each use their own mapper.
 */
package com.ixtatia.ris.enterprise.shared.sdkwrapper.geofencing.offboard.model

import com.ixtatia.mbmobilesdk.service.fence.offboardgeofence.domain.model.Fence as MBFence
import com.ixtatia.ris.enterprise.shared.sdkwrapper.common.model.Shape
import com.ixtatia.ris.enterprise.shared.sdkwrapper.geofencing.shared.model.ActiveTimes
import com.ixtatia.ris.enterprise.shared.sdkwrapper.geofencing.shared.model.GeofenceViolationType

data class Fence(
    val id: Int?,
    val isActive: Boolean?,
    val name: String,
    val activeTimes: ActiveTimes,
    val violationType: GeofenceViolationType?,
    val shape: Shape
)
{
    /**
     * Arguments are positional and follow the SDK constructor's order. A null violationType stays
     * null instead of being mapped.
     */
    fun mapFence(): MBFence =
        MBFence(
        id, isActive, name, activeTimes.mapActiveTimes(), violationType?.mapGeofenceViolationType(), shape.mapShape()
    )
}
