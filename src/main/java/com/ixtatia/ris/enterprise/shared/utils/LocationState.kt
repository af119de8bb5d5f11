package com.ixtatia.ris.enterprise.shared.utils

data class LocationState(
    val deviceLocationDisabled: Boolean = false,
    val vehicleLocationMissing: Boolean = true,
    val permissionMissing: Boolean = false,
) {

    fun vehicleOrDeviceLocationMissing() = deviceLocationDisabled || vehicleLocationMissing || permissionMissing
}
