/*
 * Turns API coordinates into a Location. An address geolocation uses only its coordinates and
 * drops its type and address.
 */
package com.rallerio.mmcharge.backend.emsp2.conversion.pool

import com.rallerio.mmcharge.backend.emsp2.model.pool.EMSP2AddressGeoLocation
import com.rallerio.mmcharge.backend.emsp2.model.pool.EMSP2GeoLocation
import com.rallerio.mmcharge.common.Coordinate2D
import com.rallerio.mmcharge.common.Location

fun EMSP2GeoLocation.asPoiLocation() = Location(Coordinate2D(latitude, longitude))

fun EMSP2AddressGeoLocation.asLocation() = geoLocation.asPoiLocation()
