package com.ixtatia.companion.api.vehicledata

/**
 * Told the key of each piece of vehicle data the head unit changed.
 */
fun interface VehicleDataListener {
    fun onVehicleDataChanged(key: String)
}
