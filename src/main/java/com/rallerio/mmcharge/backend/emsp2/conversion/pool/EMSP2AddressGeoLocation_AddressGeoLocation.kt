/*
 * Converts a pool address geolocation into the common AddressGeoLocation by mapping its location
 * type, its position and its optional address.
 */
package com.rallerio.mmcharge.backend.emsp2.conversion.pool

import com.rallerio.mmcharge.backend.emsp2.model.pool.EMSP2AddressGeoLocation
import com.rallerio.mmcharge.common.AddressGeoLocation

fun EMSP2AddressGeoLocation.asAddressGeoLocation() = AddressGeoLocation(
    locationType = locationType.asLocationType(),
    location = asLocation(),
    address = address?.asAddress()
)
