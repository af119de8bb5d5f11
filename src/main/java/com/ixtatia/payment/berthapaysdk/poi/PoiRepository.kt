/*
 * Declares suspending lookups for fuelling stations, so callers must run them inside a coroutine;
 * each lookup wraps its answer in a Result.
 */
package com.ixtatia.payment.berthapaysdk.poi

import com.ixtatia.payment.berthapaysdk.api.Result
import com.ixtatia.payment.berthapaysdk.poi.model.FuellingStation
import com.ixtatia.payment.berthapaysdk.poi.model.FuellingStationResult

interface PoiRepository {
    /**
     * Searches the rectangle bounded by a south-west corner and a north-east corner, each given as
     * a latitude and longitude pair.
     */
    suspend fun retrieveStation(
            latSW: Double,
            lngSW: Double,
            latNE: Double,
            lngNE: Double
    ): Result<FuellingStationResult>

    /**
     * Looks up one station by its id.
     */
    suspend fun retrieveStation(id: String): Result<FuellingStation>
}
