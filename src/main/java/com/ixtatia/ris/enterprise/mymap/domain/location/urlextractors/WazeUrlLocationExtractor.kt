/*
 * Gets a Waze destination from a link. A geohash in the h query parameter is decoded first. Only
 * when h is absent, or decodes to null, is the to parameter scanned for a lat,lng pair. The
 * response body is never used.
 */
package com.ixtatia.ris.enterprise.mymap.domain.location.urlextractors

import com.ixtatia.ris.enterprise.mymap.domain.location.GeoUtils
import com.ixtatia.ris.enterprise.mymap.domain.location.parsers.UrlIntentLocationParser.Place
import com.ixtatia.ris.enterprise.mymap.domain.location.parsers.UrlIntentLocationParser.Place.Coordinate

import java.util.regex.Pattern

import okhttp3.HttpUrl

object WazeUrlLocationExtractor : UrlLocationExtractor {

    private val locationPattern =
        Pattern.compile("([\\+\\-]?\\d+\\.\\d+),([\\+\\-]?\\d+\\.\\d+)")

    override fun fromUrlOrData(url: HttpUrl, data: String?): Place? =
        getCoordinatesFromHash(url) ?: getCoordinatesFromUrl(url)

    private fun getCoordinatesFromUrl(url: HttpUrl): Coordinate? =
        url.queryParameter("to")?.let {
            val matcher = locationPattern.matcher(it)
            if (matcher.find()) getCoordinateIfValid(
                matcher.group(1)?.toDouble(),
                matcher.group(2)?.toDouble()
            ) else null
        }

    private fun getCoordinatesFromHash(url: HttpUrl): Coordinate? =
        url.queryParameter("h")?.let { GeoUtils.decodeGeoHash(it) }
}
