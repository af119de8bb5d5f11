/*
 * Describes one recorded geofence violation. The snapshot keeps a full Fence alongside fenceId,
 * and type may be null.
 */
package com.ixtatia.ris.enterprise.shared.sdkwrapper.geofencing.offboard.model

import com.ixtatia.ris.enterprise.shared.sdkwrapper.common.model.GeoCoordinates
import com.ixtatia.ris.enterprise.shared.sdkwrapper.geofencing.shared.model.GeofenceViolationType

data class GeofenceViolation(
    val id: Int,
    val type: GeofenceViolationType?,
    val fenceId: Int,
    val time: Int,
    val coordinate: GeoCoordinates,
    val snapshot: Fence
)
