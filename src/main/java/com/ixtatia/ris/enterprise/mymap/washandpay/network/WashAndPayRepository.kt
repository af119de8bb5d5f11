package com.ixtatia.ris.enterprise.mymap.washandpay.network

import com.ixtatia.mycar.mapproviderapi.abstraction.BoundingBox
import com.ixtatia.ris.enterprise.mymap.washandpay.domain.WashStationPoint
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult

/**
 * Wash station POI lookups by map area or by ID. Failures come back as MBResult.Error, not as
 * plain values.
 */
interface WashAndPayRepository {
    /**
     * Retrieves POIs within the specified boundary.
     * @param boundingBox The boundary defining the region to search for POIs.
     * @return MBResult containing a list of [WashStationPoint] if successful, or an error.
     */
    suspend fun fetchWashStationPois(boundingBox: BoundingBox): MBResult<List<WashStationPoint>>

    /**
     * Retrieves POIs based on the specified POI ID.
     * @param poiId The ID of the POI to retrieve.
     * @return MBResult containing the [WashStationPoint] if successful, or an error.
     */
    suspend fun fetchWashStationDetail(poiId: String): MBResult<WashStationPoint>
}
