/*
 * Holds the seven optional text values that fill the support contact form, each nullable.
 */
package com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.supportcontact

data class SupportContactOverviewViewState(
    val tan: String?,
    val licensePlate: String?,
    val birthday: String?,
    val finOrVin: String?,
    val caseId: String?,
    val vehicleModel: String?,
    val color: String?
)
