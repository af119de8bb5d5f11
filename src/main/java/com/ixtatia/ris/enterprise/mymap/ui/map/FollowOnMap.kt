package com.ixtatia.ris.enterprise.mymap.ui.map

/**
 * The follow on map values that the code names.
 */
enum class FollowOnMap {
    DEVICE,
    NONE,
    VEHICLE
}
