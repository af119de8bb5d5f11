/*
 * Fetches wash station points of interest through the generated PoisApi, either all within a map
 * bounding box or a single one by ID, and maps them to domain WashStationPoint objects. Each call
 * passes the device language as the xLocale argument and runs inside safeApiCall. A Success result
 * is mapped, and an Error result is passed through unchanged.
 */
package com.ixtatia.ris.enterprise.mymap.washandpay.network

import com.ixtatia.mycar.mapproviderapi.abstraction.BoundingBox
import com.ixtatia.ris.enterprise.mymap.washandpay.domain.WashStationPoiMapper
import com.ixtatia.ris.enterprise.mymap.washandpay.domain.WashStationPoint
import com.ixtatia.ris.enterprise.mymap.washandpay.network.generated.apis.PoisApi
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import com.ixtatia.ris.enterprise.shared.utils.safeApiCall

internal class WashAndPayRepositoryImpl(
    private val poisApi: PoisApi,
    private val washAndPayLocale: WashAndPayLocale,
    private val mapper: WashStationPoiMapper = WashStationPoiMapper(),
) : WashAndPayRepository {

    override suspend fun fetchWashStationPois(boundingBox: BoundingBox): MBResult<List<WashStationPoint>> {
        val result = safeApiCall {
            poisApi.getPois(
                xLocale = washAndPayLocale.getDeviceLanguage(),
                within = createPolygonString(boundingBox),
            )
        }
        // Each API item is mapped on its own, so the list keeps the API's order and length.
        return when (result) {
            is MBResult.Success -> MBResult.Success(result.data.map { mapper.mapToDomain(it) })
            is MBResult.Error -> result
        }
    }

    override suspend fun fetchWashStationDetail(poiId: String): MBResult<WashStationPoint> {
        val result = safeApiCall {
            poisApi.getPoi(
                poiId = poiId,
                xLocale = washAndPayLocale.getDeviceLanguage(),
            )
        }
        return when (result) {
            is MBResult.Success -> MBResult.Success(mapper.mapToDomain(result.data))
            is MBResult.Error -> result
        }
    }

    /**
     * Create a polygon string representation from a bounding box.
     * The string contains the longitude and latitude of the top left, top right, bottom right, and bottom left corners of the bounding box.
     * Format: "lon,lat,lon,lat,lon,lat,lon,lat"
     */
    private fun createPolygonString(windowBox: BoundingBox): String {
        val topLeftLatitude = windowBox.topLeft.latitude.toString()
        val topLeftLongitude = windowBox.topLeft.longitude.toString()
        val bottomRightLatitude = windowBox.bottomRight.latitude.toString()
        val bottomRightLongitude = windowBox.bottomRight.longitude.toString()
        // For a box with top left (lat 48.2, lon 9.1) and bottom right (lat 48.1, lon 9.3), this
        // yields "9.1,48.2,9.3,48.2,9.3,48.1,9.1,48.1", with longitude first in each pair.
        return "$topLeftLongitude,$topLeftLatitude,$bottomRightLongitude,$topLeftLatitude,$bottomRightLongitude,$bottomRightLatitude,$topLeftLongitude,$bottomRightLatitude"
    }
}
