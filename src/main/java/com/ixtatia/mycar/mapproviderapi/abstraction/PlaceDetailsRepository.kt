package com.ixtatia.mycar.mapproviderapi.abstraction

import com.ixtatia.mycar.mapproviderapi.address.Address

/**
 * Finds the address of a place of interest near the map's center.
 */
interface PlaceDetailsRepository {

    fun getAddressOfPoi(poiDetail: PoiDetail, currentMapCenter: GeoCoordinate): Address
}
