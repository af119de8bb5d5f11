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
 * Fetch off street parking.
 *
 * @param target Receives the result of the fetch.
 * @param boundingBox The area to fetch results for.
 * @param finOrVin The FIN or VIN of the car making the search.
 * @param ciam The CIAM of the car making the search.
 * @param distance The distance unit of the search.
 * @return A deferred that completes once the result was added to [target].
 */
suspend fun fetchParkingOffStreetAsync(
  target: MutableList<Result<List<ParkingPoint>>>,
  boundingBox: BoundingBox,
  finOrVin: String,
  ciam: String,
  distance: DistanceUnit
): Deferred<Boolean> = coroutineScope {
  // Because coroutineScope waits for its children, the Deferred is complete before this function
  // returns. Any exception here propagates out of the call instead of surfacing on await.
  async(Dispatchers.IO) {
    // add's Boolean becomes the Deferred's value. Target is written from an IO thread.
    target.add(
      resultOf(ParkingSearchConfig.backgroundDispatcher) {
        ParkingSearchConfig.parkingRepository
          .fetchOffStreetParkingPois(boundingBox, finOrVin, ciam, distance)
      }
    )
  }
}
