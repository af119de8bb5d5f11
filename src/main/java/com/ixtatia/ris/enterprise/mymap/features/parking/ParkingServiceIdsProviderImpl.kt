/*
 * Supplies a fixed two-element set of parking service IDs, rebuilt on each read.
 */
package com.ixtatia.ris.enterprise.mymap.features.parking

class ParkingServiceIdsProviderImpl : ParkingServiceIdsProvider {
    override val parkingServiceIds: Set<Int>
        get() = setOf(512, 627)
}
