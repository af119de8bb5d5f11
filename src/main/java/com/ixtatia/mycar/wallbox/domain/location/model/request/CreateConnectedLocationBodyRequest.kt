/*
 * Holds the fields for creating a connected location: a station id, address, coordinates and
 * whether it is visible on the map.
 */
package com.ixtatia.mycar.wallbox.domain.location.model.request

data class CreateConnectedLocationBodyRequest(
    val mbcxStationId: Int,
    val addressLine: String,
    val chargingParkName: String,
    val city: String,
    val latitude: Number,
    val longitude: Number,
    val zipCode: String,
    val isVisibleOnMap: Boolean
)
