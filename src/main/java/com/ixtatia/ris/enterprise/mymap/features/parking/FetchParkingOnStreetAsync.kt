package com.ixtatia.ris.enterprise.mymap.features.parking

import com.ixtatia.mycar.mapproviderapi.abstraction.BoundingBox
import com.ixtatia.ris.enterprise.mymap.coroutines.Result
import com.ixtatia.ris.enterprise.mymap.domain.parking.ParkingPoint
import com.ixtatia.ris.enterprise.mymap.utils.resultOf
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * Fetch on street parking.
 *
 * @param target Receives the result of the fetch.
 * @param boundingBox The area to fetch results for.
 * @param finOrVin The FIN or VIN of the car making the search.
 * @param ciam The CIAM of the car making the search.
 * @return A deferred that completes once the result was added to [target].
 */
suspend fun fetchParkingOnStreetAsync(
  target: MutableList<Result<List<ParkingPoint>>>,
  boundingBox: BoundingBox,
  finOrVin: String,
  ciam: String
): Deferred<Boolean> = coroutineScope {
  // coroutineScope waits for this child, so the returned Deferred has already completed, and a
  // thrown exception escapes the function itself.
  async(Dispatchers.IO) {
    // The Deferred carries add's return value. Target is modified off the caller's thread.
    target.add(
      resultOf(ParkingSearchConfig.backgroundDispatcher) {
        ParkingSearchConfig.parkingRepository
          .fetchOnStreetParkingPois(boundingBox, finOrVin, ciam)
      }
    )
  }
}
