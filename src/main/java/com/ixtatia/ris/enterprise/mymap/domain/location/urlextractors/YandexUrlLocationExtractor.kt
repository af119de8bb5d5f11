/*
 * Reads Yandex map links. The lat and lon query parameters are used when both parse. Otherwise
 * both come from the poi[point] value of the nested retpath URL, and the text query of its
 * poi[uri] gives a place name. The name is set only on that fallback path and is dropped if the
 * coordinate is rejected.
 */
package com.ixtatia.ris.enterprise.mymap.domain.location.urlextractors

import android.net.Uri

import com.ixtatia.ris.enterprise.mymap.domain.location.parsers.UrlIntentLocationParser.Place

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl

object YandexUrlLocationExtractor : UrlLocationExtractor {

    private const val YANDEX = "yandex"
    private const val RET_PATH = "retpath"
    private const val POI_POINT = "poi[point]"
    private const val POI_URI = "poi[uri]"
    private const val TEXT = "text"
    private const val LATITUDE = "lat"
    private const val LONGITUDE = "lon"
    private const val COMMA = ","

    override fun fromUrlOrData(url: HttpUrl, data: String?): Place? {
        if (url.host.contains(YANDEX))  {
            // A non-numeric lat or lon is read as null.
            var latitude = url.queryParameter(LATITUDE)?.toDoubleOrNull()
            var longitude = url.queryParameter(LONGITUDE)?.toDoubleOrNull()
            val name = if (longitude != null && latitude != null) {
                null
            } else {
                val retUrl = url.queryParameter(RET_PATH)?.toHttpUrl()
                val retUrlQueryParams = retUrl?.queryParameter(POI_POINT)?.split(COMMA)
                // poi[point] lists longitude first, so "37.62,55.75" gives latitude 55.75 and
                // longitude 37.62, and a missing value leaves both null.
                latitude = retUrlQueryParams?.last()?.toDoubleOrNull()
                longitude = retUrlQueryParams?.first()?.toDoubleOrNull()
                retUrl?.queryParameter(POI_URI)?.let { Uri.parse(it) }?.getQueryParameter(TEXT)
            }
            return getCoordinateIfValid(latitude, longitude)?.copy(name = name)
        }
        return null
    }
}
