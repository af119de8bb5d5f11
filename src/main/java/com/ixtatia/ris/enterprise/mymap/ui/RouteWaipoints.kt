/*
 * Maps a 1-based stop number to a list icon: stops 1 to 3 get numbered icons, and any other index,
 * such as 0 or 4, gets a pin.
 */
package com.ixtatia.ris.enterprise.mymap.ui

import com.ixtatia.ris.enterprise.mymap.route.R

fun getWayPointIcon(index: Int) = when (index) {
    1 -> R.drawable.ic_waypoint_first_stop
    2 -> R.drawable.ic_waypoint_second_stop
    3 -> R.drawable.ic_waypoint_third_stop
    else -> R.drawable.ic_location_pin_no_shadow
}

/**
 * This has the same 1-to-3 mapping but uses the map-marker variants, with a different pin as the
 * fallback.
 */
fun getMapWayPointIcon(index: Int) = when (index) {
    1 -> R.drawable.ic_waypoint_first_stop_map
    2 -> R.drawable.ic_waypoint_second_stop_map
    3 -> R.drawable.ic_waypoint_third_stop_map
    else -> R.drawable.ic_location_pin
}
