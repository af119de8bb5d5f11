/*
 * Builds a GeoCoordinate from the status location only when both latitude and longitude are
 * flagged valid; otherwise it returns null, and the two values pass through ifNotNull to build it.
 */
package com.ixtatia.mycar.shared.extension

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mbmobilesdk.utils.ifNotNull
import com.ixtatia.mycar.mapproviderapi.abstraction.GeoCoordinate

fun VehicleStatus.getVehicleLocationIfValidOrNull(): GeoCoordinate? {
    if (this.location.latitude.isValid && this.location.longitude.isValid)
        return ifNotNull(location.latitude.value, location.longitude.value) { lat, lon -> GeoCoordinate(lat, lon) }
    else
        return null
}
