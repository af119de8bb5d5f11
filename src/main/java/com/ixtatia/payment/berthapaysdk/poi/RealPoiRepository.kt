/*
 * Fetches fuelling stations from PoiApi. An area query turns its south-west and north-east corners
 * into a polygon string, while an id query asks for one station. Each request runs through
 * apiCall: a Success is mapped with FuellingStationMapper, and any ApiError is returned unchanged.
 */
package com.ixtatia.payment.berthapaysdk.poi

import com.ixtatia.payment.berthapaysdk.api.Result
import com.ixtatia.payment.berthapaysdk.fuelling.api.repository.apiCall
import com.ixtatia.payment.berthapaysdk.fuelling.raw.FillingStationResponse
import com.ixtatia.payment.berthapaysdk.poi.api.PoiApi
import com.ixtatia.payment.berthapaysdk.poi.model.ApiFillingStationResult
import com.ixtatia.payment.berthapaysdk.poi.model.FuellingStation
import com.ixtatia.payment.berthapaysdk.poi.model.FuellingStationMapper
import com.ixtatia.payment.berthapaysdk.poi.model.FuellingStationResult

class RealPoiRepository(
    private val api: PoiApi,
    private val mapper: FuellingStationMapper = FuellingStationMapper()
) : PoiRepository {

    override suspend fun retrieveStation(
        latSW: Double,
        lngSW: Double,
        latNE: Double,
        lngNE: Double
    ): Result<FuellingStationResult> {
        return when (val result = apiCall {
            // The second and third arguments are fixed for every area query, as null and "all".
            api.gasStations(polygonString(latSW, lngSW, latNE, lngNE), null, "all")
        }) {
            is Result.Success -> Result.Success(mapper.mapToFillingStationResult(result.data))
            is Result.ApiError -> result
        }
    }

    private fun polygonString(latSW: Double, lngSW: Double, latNE: Double, lngNE: Double): String {
        /**
         * 4 points arond, pointed cl counter, rows are lat then lng:
         * --- --- --- ---
         *  SW  SE  NE  NW
         * --- --- --- ---
         */
        return "$latSW,$lngSW,$latSW,$lngNE,$latNE,$lngNE,$latNE,$lngSW"
    }

    override suspend fun retrieveStation(id: String): Result<FuellingStation> {
        return when (val result = apiCall { api.fillingStationById(id) }) {
            is Result.Success -> Result.Success(mapper.map(result.data.data))
            is Result.ApiError -> result
        }
    }
}
