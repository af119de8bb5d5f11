/*
 * Latitude and longitude as Floats, used by dealers and searches.
 */
package com.ixtatia.mbmobilesdk.service.dealerlocator.domain.model

data class DealerGeoCoordinates(
    val latitude: Float,
    val longitude: Float
)
