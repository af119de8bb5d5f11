/*
 * Holds the four texts shown on the step; each is nullable.
 */
package com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.confirmation

data class ConfirmationStepSecondViewState(
    val name: String?,
    val birthday: String?,
    val licensePlate: String?,
    val userPhoneNumber: String?
)
