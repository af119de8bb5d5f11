/*
 * Supplies the name lookup for the geocoder base class, returning only the geocoder's first hit or
 * null. A missing EXTRA_TEXT also yields null, which the base class reports as a failure.
 */
package com.ixtatia.ris.enterprise.mymap.domain.location.parsers

import android.content.Context
import android.content.Intent
import android.location.Address
import android.location.Geocoder

import androidx.core.util.PatternsCompat

/**
 * Geocodes the shared text of an intent after removing any web URLs from it.
 */
class LocationNameGeocoderIntentLocationParser(context: Context) : GeocoderIntentLocationParser(context) {

    override fun getFromGeoCoder(geocoder: Geocoder, intent: Intent): Address? {
        val text = intent.getStringExtra(Intent.EXTRA_TEXT)
        return text?.let {
            var address: String = it
            val matcher = PatternsCompat.WEB_URL.matcher(it)
            while (matcher.find()) {
                val group = matcher.group(0) ?: ""
                address = address.replace(group, "").trim()
            }
            geocoder.getFromLocationName(address, 1).firstOrNull()
        }
    }
}
