/*
 * Turns the user's locale country into Google Maps LatLngBounds by looking it up in
 * CountryBoundingBox, so the map can be framed on that country. When the lookup finds no box, it
 * logs a warning and returns null, so callers must handle a missing result.
 */
package com.ixtatia.ris.enterprise.mymap.map.google

import com.ixtatia.mycar.mapproviderapi.abstraction.CountryBoundingBox
import com.ixtatia.ris.enterprise.shared.utils.LocaleHelper
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds

@Suppress("TU_ST009")
class CountryBoundingBoxService {

    suspend fun getBoundingBox(localeHelper: LocaleHelper): LatLngBounds? {
        // isO3Country gives the three-letter country code, which is the key passed to the lookup.
        val country = localeHelper.getUserLocale().isO3Country
        val boundingBox = CountryBoundingBox.getCountryBoundingBoxFrom(country)
        return if (boundingBox != null) {
            // LatLngBounds takes the southwest corner first and then the northeast corner. The
            // constructor throws if the southwest latitude is above the northeast latitude.
            LatLngBounds(
                LatLng(boundingBox.southwestLatitude, boundingBox.southwestLongitude),
                LatLng(boundingBox.northeastLatitude, boundingBox.northeastLongitude)
            )
        } else {
            MyStarLogger.w("Country bounding box not available for $country")
            null
        }
    }
}
