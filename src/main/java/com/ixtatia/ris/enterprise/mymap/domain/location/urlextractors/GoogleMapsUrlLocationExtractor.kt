/*
 * Reads Google Maps links. The decoded URL is first searched for a place name and for coordinates,
 * either in !3d/!4d form or as a q=lat,lng pair. Only when both coordinate patterns miss is the
 * optional response body scanned. In the body, a known marker must appear before the name patterns
 * and the @lat,lng or !3d/!4d coordinate patterns run. A name only ever rides along on a
 * coordinate, so a name with no coordinates yields null.
 */
package com.ixtatia.ris.enterprise.mymap.domain.location.urlextractors

import com.ixtatia.ris.enterprise.mymap.domain.location.parsers.UrlIntentLocationParser.Place
import com.ixtatia.ris.enterprise.mymap.domain.location.parsers.UrlIntentLocationParser.Place.Coordinate

import java.net.URLDecoder
import java.util.regex.Pattern

import okhttp3.HttpUrl

object GoogleMapsUrlLocationExtractor : UrlLocationExtractor {
    private val locationPattern =
        Pattern.compile("!3d(-?[\\d.]+)!4d(-?[\\d.]+)")
    /**
     * Matches text such as "q=40.7,-74.0", giving 40.7 and -74.0; it is unanchored, so a "q="
     * anywhere in the string counts.
     */
    private val locationPatternV2 = Pattern.compile("q=([\\d.-]+),([\\d.-]+)")
    private val coordinatePattern2 =
        Pattern.compile(".*?google.com/maps/place/.*?!3d(-?[\\d.]+)!4d(-?[\\d.]+)")

    private val placeNamePattern =
        Pattern.compile("/preview/place/(.+)/@([+\\-]?\\d+\\.\\d+),([+\\-]?\\d+\\.\\d+)")
    private val placeNamePattern2 =
        Pattern.compile("google.com/maps/place/(.+?)/data")
    private val placeNamePatternDir = Pattern.compile("google.com/maps/dir/[^\\/]+\\/([\\p{L}\\p{P}\\s-]+).*?\\/")

    private val coordinatePattern =
        Pattern.compile(".*?google.com/maps/.*?@([+\\-]?\\d+\\.\\d+),([+\\-]?\\d+\\.\\d+)")

    override fun fromUrlOrData(url: HttpUrl, data: String?): Place? =
        findCoordinatesInUrl(url.toDecodedString()) ?: findNameAndCoordinatesInResponseData(data)

    private fun findNameAndCoordinatesInResponseData(data: String?): Coordinate? {
        if (data != null) {
            listOf(
                GOOGLE_MAPS_PLACE_PREFIX,
                GOOGLE_MAPS_COORDS_PREFIX,
                GOOGLE_MAPS_COORDS_PREFIX2
            ).forEach {
                // The first marker present decides the result: this branch returns even when both
                // coordinate patterns miss, so later markers are never tried.
                if (data.contains(it)) {
                    val placeName =
                        tryExtractPlaceName(
                            placeNamePattern,
                            data
                        ) ?: tryExtractPlaceName(placeNamePattern2, data)
                    return tryExtractCoordinate(
                        coordinatePattern,
                        data,
                        placeName
                    ) ?: tryExtractCoordinate(coordinatePattern2, data, placeName)
                }
            }
        }
        return null
    }

    private fun findCoordinatesInUrl(url: String): Coordinate? {
        val placeName =
            tryExtractPlaceName(placeNamePattern, url)
                ?: tryExtractPlaceName(placeNamePattern2, url) ?: tryExtractPlaceName(
                    placeNamePatternDir,
                    url
                )
        return tryExtractCoordinate(locationPattern, url, placeName) ?: tryExtractCoordinate(
            locationPatternV2,
            url,
            placeName
        )
    }

    private fun tryExtractCoordinate(
        pattern: Pattern,
        data: String?,
        placeName: String?
    ): Coordinate? {
        val matcher = pattern.matcher(data)
        if (matcher.find()) {
            // The pair is checked before the name is copied in, so a rejected pair drops the name
            // as well.
            return getCoordinateIfValid(
                matcher.group(1)?.toDouble(),
                matcher.group(2)?.toDouble()
            )?.copy(name = placeName)
        }
        return null
    }

    private fun tryExtractPlaceName(pattern: Pattern, data: String?): String? {
        val matcher = pattern.matcher(data)
        if (matcher.find()) {
            // Keeps only the text before the first comma and URL-decodes it, so
            // ".../place/Cafe+Roma,+Main+St/data" gives "Cafe Roma", with the plus decoded to a
            // space.
            return matcher.group(1)?.split(COMMA_SEPARATOR)?.first()?.let { URLDecoder.decode(it, "UTF-8") }
        }
        return null
    }
}

private const val GOOGLE_MAPS_PLACE_PREFIX = "/preview/place/"
private const val GOOGLE_MAPS_COORDS_PREFIX = "google.com/maps/"
private const val GOOGLE_MAPS_COORDS_PREFIX2 = "google.com/maps/place/"
private const val GOOGLE_MAPS_COORDS_PREFIX_DIR = "google.com/maps/dir/"
private const val COMMA_SEPARATOR = ","
