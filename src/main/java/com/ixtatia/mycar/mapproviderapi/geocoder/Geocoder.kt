package com.ixtatia.mycar.mapproviderapi.geocoder

import com.ixtatia.mycar.mapproviderapi.abstraction.GeoCoordinate

/**
 * Turns coordinates into addresses and place texts into coordinates. The result callbacks get an
 * Address (reverse) or a GeocodeResult (forward), or null when nothing was found.
 */
interface Geocoder {

    fun reverseGeocode(coordinate: GeoCoordinate, result: (Any?) -> Unit)

    fun geocode(location: String, position: GeoCoordinate?, searchRadiusKm: Int?, result: (Any?) -> Unit)
}
