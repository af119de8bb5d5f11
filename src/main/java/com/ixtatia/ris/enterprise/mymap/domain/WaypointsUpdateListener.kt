package com.ixtatia.ris.enterprise.mymap.domain

/**
 * Told when the current route's waypoints changed, e.g. once an address was found for one.
 */
interface WaypointsUpdateListener {

    fun updateWaypoints()
}
