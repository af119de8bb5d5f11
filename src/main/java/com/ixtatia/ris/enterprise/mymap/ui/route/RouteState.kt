package com.ixtatia.ris.enterprise.mymap.ui.route

/**
 * How far the waypoints of a route are filled in: all, some or none of the places set.
 */
enum class RouteState {
    COMPLETE,
    HALF_COMPLETE,
    NOT_COMPLETE
}
