package com.ixtatia.ris.enterprise.mymap.features.parking

/** The services a vehicle needs for parking to be offered on the map. */
interface ParkingServiceIdsProvider {
    val parkingServiceIds: Set<Int>
}
