/*
 * Describes a product to add to a cart. withVehicleContext replaces vehicleContext on this same
 * instance and returns it, so every holder of the object sees the change.
 */
package com.ixtatia.sdk.ecommerce.models.cart

import com.ixtatia.sdk.ecommerce.models.product.availability.LicenseRemoval
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CartEntryRequest(
  val productCode: String,
  val termsAndConditions: EntryConsents?,
  var vehicleContext: VehicleContext = VehicleContext.EMPTY,
  val toBeRemovedServiceMasters: List<LicenseRemoval>?
) {
  fun withVehicleContext(vin: String) : CartEntryRequest {
    this.vehicleContext = VehicleContext(vin)
    return this
  }
}
