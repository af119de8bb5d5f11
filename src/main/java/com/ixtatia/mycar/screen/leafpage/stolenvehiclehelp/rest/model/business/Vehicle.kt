/*
 * Describes the vehicle in a theft case: identifier, plate and paint, all nullable.
 */
package com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.rest.model.business

data class Vehicle(
    val finOrVin: String?,
    val licensePlateNumber: String?,
    val paint: Paint?
) {
    data class Paint(
        val code: String?,
        val description: String?
    )
}
