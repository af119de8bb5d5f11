package com.ixtatia.ris.enterprise.mymap.domain.location.parsers

import android.content.Context
import android.content.Intent
import android.location.Address
import android.location.Geocoder

import de.k3b.geo.io.GeoUri

import java.util.Locale

class CoordinateGeocoderIntentLocationParser(context: Context) : GeocoderIntentLocationParser(context) {

    override fun getFromGeoCoder(geocoder: Geocoder, intent: Intent): Address? {
        // A missing or blank data string gives null, which the base class reports as a failure.
        // The URI's point comes first; the name lookup runs only for a URI without one (geo:0,0?q=name).
        return intent.dataString
            ?.takeIf { string -> string.isNotBlank() }
            ?.let { dataString ->
                tryToExtractAddressFromCoordinates(geocoder, dataString) ?: tryToExtractAddressFromAddress(geocoder, dataString)
            }
    }

    /**
     * substringAfter returns the whole string when "?q=" is absent, so the full data string is
     * then geocoded as a place name.
     */
    private fun tryToExtractAddressFromAddress(geocoder: Geocoder, dataString: String) =
            geocoder.getFromLocationName(dataString.substringAfter("?q="), 1).firstOrNull()

    /** The URI's point with the address that the geocoder names there, or alone where it names none or fails. */
    private fun tryToExtractAddressFromCoordinates(geocoder: Geocoder, dataString: String) =
            GeoUri(0).fromUri(dataString).takeIf { !it.latitude.isNaN() && (it.latitude != 0.0 || it.longitude != 0.0) }?.let { geoPoint ->
                runCatching { geocoder.getFromLocation(geoPoint.latitude, geoPoint.longitude, 1)?.firstOrNull() }.getOrNull()
                    ?: Address(Locale.getDefault()).apply { latitude = geoPoint.latitude; longitude = geoPoint.longitude } }
}
