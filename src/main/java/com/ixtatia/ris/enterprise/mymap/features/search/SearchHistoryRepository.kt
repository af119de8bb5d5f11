package com.ixtatia.ris.enterprise.mymap.features.search

import com.ixtatia.mycar.mapproviderapi.abstraction.GeoCoordinate
import com.ixtatia.mycar.mapproviderapi.abstraction.PoiDetail

/**
 * The places the user searched for and opened, most recent first.
 */
interface SearchHistoryRepository {

    fun saveData(item: PoiDetail)

    fun loadHistory(): List<PoiDetail>

    fun deleteData(poiDetail: PoiDetail)

    /**
     * Sets the coordinate of the entries whose address was still to be fetched by [fetchAddressId].
     */
    fun updateCoordinate(coordinate: GeoCoordinate, fetchAddressId: String)

    fun clear()
}
