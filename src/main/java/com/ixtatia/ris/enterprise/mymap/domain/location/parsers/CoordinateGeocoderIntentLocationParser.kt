package com.ixtatia.ris.enterprise.mymap.domain.location.parsers

import android.content.Context
import android.content.Intent
import android.location.Address
import android.location.Geocoder

import de.k3b.geo.io.GeoUri

import java.io.IOException

class CoordinateGeocoderIntentLocationParser(context: Context) : GeocoderIntentLocationParser(context) {

    override fun getFromGeoCoder(geocoder: Geocoder, intent: Intent): Address? {
        // A missing or blank data string gives null, which the base class reports as a failure.
        // Name lookup runs first, and the coordinates are parsed only when it finds no address.
        return intent.dataString
            ?.takeIf { string -> string.isNotBlank() }
            ?.let { dataString ->
                tryToExtractAddressFromAddress(geocoder, dataString) ?: tryToExtractAddressFromCoordinates(geocoder, dataString)
            }
    }

    /**
     * substringAfter returns the whole string when "?q=" is absent, so the full data string is
     * then geocoded as a place name.
     */
    private fun tryToExtractAddressFromAddress(geocoder: Geocoder, dataString: String) =
            geocoder.getFromLocationName(dataString.substringAfter("?q="), 1).firstOrNull()

    @Throws(IOException::class)
    private fun tryToExtractAddressFromCoordinates(geocoder: Geocoder, dataString: String) =
            GeoUri(0).fromUri(dataString).let { geoPoint -> geocoder.getFromLocation(geoPoint.latitude, geoPoint.longitude, 1).firstOrNull() }
}
