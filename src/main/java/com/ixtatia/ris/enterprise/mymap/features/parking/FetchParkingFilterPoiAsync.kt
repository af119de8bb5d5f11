package com.ixtatia.ris.enterprise.mymap.features.parking

import com.ixtatia.mmparkinglib.offstreet.enums.DistanceUnit
import com.ixtatia.mycar.mapproviderapi.abstraction.BoundingBox
import com.ixtatia.ris.enterprise.mymap.coroutines.Result
import com.ixtatia.ris.enterprise.mymap.domain.parking.ParkingPoint
import com.ixtatia.ris.enterprise.mymap.utils.resultOf
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * Fetch parking filter poi (asynchronous).
 *
 * @param target Receives the result of the fetch.
 * @param boundingBox The area to fetch results for.
 * @param finOrVin The FIN or VIN of the car making the search.
 * @param ciam The CIAM of the car making the search.
 * @param distance The distance unit of the search.
 * @return A deferred that completes once the result was added to [target].
 */
suspend fun fetchParkingFilterPoiAsync(
  target: MutableList<Result<List<ParkingPoint>>>,
  boundingBox: BoundingBox,
  finOrVin: String,
  ciam: String,
  distance: DistanceUnit
): Deferred<Boolean> = coroutineScope {
  // coroutineScope returns only after this async finishes, so callers get an already completed
  // Deferred. A failure inside it is rethrown by this function rather than held in the Deferred.
  async(Dispatchers.IO) {
    // The Deferred's value is what add returns. The list is mutated from an IO thread.
    target.add(
      resultOf(ParkingSearchConfig.backgroundDispatcher) {
        ParkingSearchConfig.parkingRepository
          .getParkingPoiWithFilter(boundingBox, ParkingSearchConfig.getParkingFilter(), finOrVin, ciam, distance)
      }
    )
  }
}
