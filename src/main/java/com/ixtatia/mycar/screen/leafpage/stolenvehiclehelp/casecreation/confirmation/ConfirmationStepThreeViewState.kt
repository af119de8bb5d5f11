package com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.confirmation

/**
 * The vehicle data the third confirmation step shows: model, licence plate and paint.
 */
data class ConfirmationStepThreeViewState(
    val vehicleModel: String?,
    val licensePlate: String?,
    val paint: String?
)
