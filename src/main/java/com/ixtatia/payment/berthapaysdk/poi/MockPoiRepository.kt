/*
 * Serves station lookups without the network by parsing the JSON string held in the debug settings
 * with Moshi and mapping it through FuellingStationMapper. The results have the same types the
 * real repository returns. Both overloads wait two seconds first and parse the whole string again
 * on every call.
 */
package com.ixtatia.payment.berthapaysdk.poi

import com.ixtatia.payment.berthapaysdk.api.Result
import com.ixtatia.payment.berthapaysdk.poi.model.ApiFillingStationResult
import com.ixtatia.payment.berthapaysdk.poi.model.FuellingStation
import com.ixtatia.payment.berthapaysdk.poi.model.FuellingStationMapper
import com.ixtatia.payment.berthapaysdk.poi.model.FuellingStationResult
import com.ixtatia.payment.berthapaysdk.util.FuelDebugSettings
import com.squareup.moshi.Moshi
import kotlinx.coroutines.delay

class MockPoiRepository(
    private val moshi: Moshi,
    private val debugSettings: FuelDebugSettings,
    private val mapper: FuellingStationMapper = FuellingStationMapper()
) : PoiRepository {

    override suspend fun retrieveStation(
        latSW: Double,
        lngSW: Double,
        latNE: Double,
        lngNE: Double
    ): Result<FuellingStationResult> {
        delay(2000)
        // The bounding box is ignored, so every area query yields the full parsed list. A null
        // parse result becomes an ApiError.
        val moshiResponse = moshi.adapter(ApiFillingStationResult::class.java).fromJson(debugSettings.mockPoiListResponse)

        return if (moshiResponse != null) {
            Result.Success(mapper.mapToFillingStationResult(moshiResponse))
        } else Result.ApiError.Error(Exception("No station found"))
    }

    override suspend fun retrieveStation(id: String): Result<FuellingStation> {
        delay(2000)
        val moshiResponse = moshi.adapter(ApiFillingStationResult::class.java).fromJson(debugSettings.mockPoiListResponse)

        return if (moshiResponse != null) {
            val stations = mapper.mapToFillingStationResult(moshiResponse).stations
            // Picks the station whose id matches exactly.
            Result.Success(stations.find { it.id == id }!!)
        } else Result.ApiError.Error(Exception("No station found"))
    }
}
