/*
 * Describes one on-street parking segment as a polyline of coordinates, with its availability
 * level, optional hourly price, payment flag and opening-hour strings.
 */
package com.ixtatia.ris.enterprise.mymap.domain.parking

import com.ixtatia.mycar.mapproviderapi.abstraction.GeoCoordinate
import java.io.Serializable

data class ParkingOnStreetPoint(
    val polyLine: List<GeoCoordinate>,
    val probability: ParkingOnStreetAvailability,
    val pricePerHour: String?,
    val isPaymentAllowed: Boolean?,
    val openingHours: List<String>?
) : Serializable
