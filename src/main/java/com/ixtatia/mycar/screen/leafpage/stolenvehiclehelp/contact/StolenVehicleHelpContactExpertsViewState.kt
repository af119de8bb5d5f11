/*
 * Immutable holder of seven nullable strings for theft case and vehicle details; any may be null.
 */
package com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.contact

data class StolenVehicleHelpContactExpertsViewState(
    val tan: String?,
    val licensePlate: String?,
    val birthday: String?,
    val finOrVin: String?,
    val caseId: String?,
    val vehicleModel: String?,
    val color: String?
)
