package com.ixtatia.ris.enterprise.mymap.domain.location

import com.ixtatia.ris.enterprise.mymap.domain.location.parsers.UrlIntentLocationParser.Place.Coordinate

object GeoUtils {

    private const val GEOHASH_ALPHABET = "0123456789bcdefghjkmnpqrstuvwxyz"

    /**
     * The center of the cell that a geohash names (e.g. Waze's "h" parameter), or null when the hash is empty or
     * holds a character that is no geohash digit. Each digit gives five bits, alternately halving the longitude and
     * the latitude range, longitude first.
     */
    fun decodeGeoHash(geoHash: String): Coordinate? {
        if (geoHash.isEmpty()) return null
        var latMin = -90.0
        var latMax = 90.0
        var lonMin = -180.0
        var lonMax = 180.0
        var isLongitude = true
        for (char in geoHash.lowercase()) {
            val value = GEOHASH_ALPHABET.indexOf(char)
            if (value < 0) return null
            for (bit in 4 downTo 0) {
                val isSet = (value shr bit) and 1 == 1
                if (isLongitude) {
                    val mid = (lonMin + lonMax) / 2
                    if (isSet) lonMin = mid else lonMax = mid
                } else {
                    val mid = (latMin + latMax) / 2
                    if (isSet) latMin = mid else latMax = mid
                }
                isLongitude = !isLongitude
            }
        }
        return Coordinate((latMin + latMax) / 2, (lonMin + lonMax) / 2)
    }
}
