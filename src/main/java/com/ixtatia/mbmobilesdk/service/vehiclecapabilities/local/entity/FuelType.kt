package com.ixtatia.mbmobilesdk.service.vehiclecapabilities.local.entity

/**
 * A stored row as the database reads and writes it.
 */
data class FuelType(
    val fuelType: String
) {
    var finOrVin: String = ""
}
