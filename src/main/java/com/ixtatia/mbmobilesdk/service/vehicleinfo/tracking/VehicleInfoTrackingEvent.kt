package com.ixtatia.mbmobilesdk.service.vehicleinfo.tracking

import com.ixtatia.mbmobilesdk.service.tracking.TrackingEvent

/**
 * Tracking events of the vehicle list.
 */
internal sealed class VehicleInfoTrackingEvent(tag: String) : TrackingEvent(emptyMap(), tag, false) {

    /** Vehicles were written to the cache but could not be read back. */
    object CacheReadFailureForVehiclesListEvent :
        VehicleInfoTrackingEvent("sdk_cache_read_failure_for_vehicles_list")
}
