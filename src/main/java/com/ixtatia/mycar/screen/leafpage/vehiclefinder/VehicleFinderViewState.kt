package com.ixtatia.mycar.screen.leafpage.vehiclefinder

import com.ixtatia.ris.enterprise.mymap.map.abstraction.GeoCoordinate

/**
 * The vehicle finder page: where the phone and the vehicle are, whether the route between them is shown, which signal
 * buttons the vehicle offers, and whether it is driving.
 */
data class VehicleFinderViewState(
    val deviceLocation: GeoCoordinate?,
    val vehicleLocation: GeoCoordinate?,
    val calculateRoute: Boolean,
    val displayHornButton: Boolean,
    val displayFlashButton: Boolean,
    val isVehicleDriving: Boolean
)
