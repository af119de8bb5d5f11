/*
 * Builds a Bluetooth Poi from a send-to-car waypoint: coordinates and address fields are copied,
 * category and image settings get fixed values, and country, ISO code, title and phone are set
 * only when present.
 */
package com.ixtatia.mbbluetoothkit.sendtocar.extensions

import android.graphics.Bitmap

import com.ixtatia.companion.bluetooth.LatLng
import com.ixtatia.companion.bluetooth.models.Poi
import com.ixtatia.mbmobilesdk.service.sendtocar.domain.model.SendToCarWaypoint
const val CATEGORY = "CATEGORY"

const val IMAGE_QUALITY_PERCENT = 85

/**
 * Convert [SendToCarWaypoint] to type [Poi]
 */
internal fun SendToCarWaypoint.toPoi(): Poi =
    Poi.Builder(
        LatLng(latitude, longitude)
    ).apply {
        category(CATEGORY)
        street(street)
        houseNo(houseNumber)
        zip(postalCode)
        city(city)
        state(state)
        image(null)
        imageQuality(IMAGE_QUALITY_PERCENT)
        imageCompressFormat(Bitmap.CompressFormat.PNG)
        // A null optional field skips its builder call, so the builder keeps whatever default it
        // holds for that field.
        country?.let { country(it) }
        countryIsoCode?.let { countryIsoCode(it) }
        title?.let { destinationName(it) }
        phoneNumber?.let { phone(it) }
    }.build()
