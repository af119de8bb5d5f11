/*
 * Holds a non-connected location request: address, coordinates and map visibility, plus station
 * name, maximum charging power and price per kWh.
 */
package com.ixtatia.mycar.wallbox.domain.location.model.request

data class CreateNonConnectedLocationBodyRequest(
    val locationId: Int?,
    val addressLine: String,
    val chargingParkName: String,
    val city: String,
    val latitude: Number,
    val longitude: Number,
    val zipCode: String,
    val isVisibleOnMap: Boolean,
    val stationName: String,
    val maxChargingPower: Int,
    val pricePerKwh: Double
)
