/*
 * Holds a vehicle's FIN or VIN, model and license plate, with an optional fleet id that defaults
 * to null.
 */
package com.ixtatia.mbsupportkit.model

data class SupportVehicle(
    val finOrVin: String,
    val model: String,
    val licensePlate: String,
    val fleetId: Int? = null
)
