package com.ixtatia.ris.enterprise.mymap.domain.location.urlextractors

import com.ixtatia.ris.enterprise.mymap.domain.location.parsers.UrlIntentLocationParser.Place
import com.ixtatia.ris.enterprise.mymap.domain.location.parsers.UrlIntentLocationParser.Place.Coordinate

import java.net.URLDecoder

import okhttp3.HttpUrl

interface UrlLocationExtractor {
    /**
     * The place a link of a map app or site points at, read from the link or else from the page that it loads
     * (data); null when the link is not one this extractor knows.
     */
    fun fromUrlOrData(url: HttpUrl, data: String?): Place?

    /** A coordinate from the given latitude and longitude, or null when either is missing or out of range. */
    fun getCoordinateIfValid(latitude: Double?, longitude: Double?): Coordinate? =
        if (latitude != null && longitude != null && latitude in -90.0..90.0 && longitude in -180.0..180.0) {
            Coordinate(latitude, longitude)
        } else {
            null
        }

    /**
     * Percent escapes in the whole URL are decoded as UTF-8, and "+" also turns into a space.
     */
    fun HttpUrl.toDecodedString(): String = URLDecoder.decode(toString(), "UTF-8")
}
