/*
 * Vehicle details for the police contact overview; any field may be null.
 */
package com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.policecontact

data class PoliceContactOverViewViewState(
  val vehicleModel: String?,
  val licensePlate: String?,
  val finOrVin: String?,
  val color: String?,
)
