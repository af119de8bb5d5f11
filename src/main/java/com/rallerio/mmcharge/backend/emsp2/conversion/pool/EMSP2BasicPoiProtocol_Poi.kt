/*
 * Builds a Poi from any EMSP2BasicPoiProtocol. The localized names are joined into one localized
 * string, and the main geolocation supplies both the position and the optional address. Each entry
 * geolocation is converted, in order, into an entry point.
 */
package com.rallerio.mmcharge.backend.emsp2.conversion.pool

import com.rallerio.mmcharge.common.Poi
import com.rallerio.mmcharge.common.PoiDetails

fun EMSP2BasicPoiProtocol.asPoi(): Poi {
    val name = localizedNames.asLocalizedString()
    val address = addressGeoLocation.address?.asAddress()
    val entryPoints = entryGeoLocations.map { it.asAddressGeoLocation() }
    val location = addressGeoLocation.geoLocation.asPoiLocation()
    // This is a cast, not a conversion, so the same details object becomes the Poi details.
    val stationPool = details as PoiDetails

    return Poi(
        id = identifier,
        name = name,
        location = location,
        address = address,
        entryPoints = entryPoints,
        details = stationPool
    )
}
