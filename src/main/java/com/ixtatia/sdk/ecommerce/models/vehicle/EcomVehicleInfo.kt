/*
 * Models a vehicle as Unknown or as an identified Vehicle with an optional model.
 */
package com.ixtatia.sdk.ecommerce.models.vehicle

sealed class EcomVehicleInfo {
  data object Unknown : EcomVehicleInfo()

  data class Vehicle(
    val finOrVin: String,
    val model: String?,
    val isLegacy: Boolean = false
  ) : EcomVehicleInfo()
}
