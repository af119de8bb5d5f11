/*
 * Turns a link into a place in one of two ways. A Google-host link whose q value starts with a
 * letter yields that value as a name. Any other link is scanned for the first signed decimal pair
 * in its decoded text, which is read as a coordinate. The name route runs first, so such a q value
 * never reaches the pattern scan.
 */
package com.ixtatia.ris.enterprise.mymap.domain.location.urlextractors

import com.ixtatia.ris.enterprise.mymap.domain.location.parsers.UrlIntentLocationParser.Place
import com.ixtatia.ris.enterprise.mymap.domain.location.parsers.UrlIntentLocationParser.Place.Coordinate
import com.ixtatia.ris.enterprise.mymap.domain.location.parsers.UrlIntentLocationParser.Place.Name

import java.util.regex.Pattern

import okhttp3.HttpUrl

object GenericUrlLocationExtractor : UrlLocationExtractor {

    const val GOOGLE = "google"
    const val QUERY_PARAMETER = "q"
    /**
     * Both numbers need a dot, so "48,2" or "48.1,2" won't match, while "-33.86,151.21" gives
     * groups -33.86 and 151.21.
     */
    private val locationPattern =
        Pattern.compile("([\\+\\-]?\\d+\\.\\d+),([\\+\\-]?\\d+\\.\\d+)")

    override fun fromUrlOrData(url: HttpUrl, data: String?): Place? =
        getFromAddressFromGoogleSearchLink(url) ?: getFromGenericLink(url)

    private fun getFromGenericLink(url: HttpUrl): Coordinate? {
        val matcher = locationPattern.matcher(url.toDecodedString())
        return if (matcher.find())
            getCoordinateIfValid(
                matcher.group(1)?.toDouble(),
                matcher.group(2)?.toDouble()
            )
        else null
    }

    private fun getFromAddressFromGoogleSearchLink(url: HttpUrl): Name? {
        return if (isAddressPresentInUrl(url)) url.queryParameter(QUERY_PARAMETER)?.let {
            Name(it)
        } else null
    }

    // A Google link carries an address when its query starts with a letter
    private fun isAddressPresentInUrl(url: HttpUrl): Boolean {
        return if (url.host.contains(GOOGLE)) {
            val value: String? = url.queryParameter(QUERY_PARAMETER)
            value != null && value.isNotEmpty() && value.first().isLetter()
        } else false
    }
}
