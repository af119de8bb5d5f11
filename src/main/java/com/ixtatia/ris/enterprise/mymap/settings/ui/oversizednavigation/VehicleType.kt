package com.ixtatia.ris.enterprise.mymap.settings.ui.oversizednavigation

/**
 * Whether oversized-navigation dimensions belong to the vehicle or to its trailer.
 */
enum class VehicleType {
    VEHICLE,
    TRAILER
}
