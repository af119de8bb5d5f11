/*
 * Runs parkingOnStreetBody on the IO dispatcher as a child of the receiving scope and returns its
 * Boolean result as a Deferred. The target list, bounding box, finOrVin and ciam pass through
 * unchanged.
 */
package com.ixtatia.ris.enterprise.mymap.features.parking

import com.ixtatia.mycar.mapproviderapi.abstraction.BoundingBox
import com.ixtatia.ris.enterprise.mymap.coroutines.Result
import com.ixtatia.ris.enterprise.mymap.domain.parking.ParkingPoint

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

internal fun CoroutineScope.parkingOnStreetAsync(
    target: MutableList<Result<List<ParkingPoint>?>>,
    boundingBox: BoundingBox,
    finOrVin: String,
    ciam: String
): Deferred<Boolean> = async(
    Dispatchers.IO
) {
    parkingOnStreetBody(target, boundingBox, finOrVin, ciam)
}
