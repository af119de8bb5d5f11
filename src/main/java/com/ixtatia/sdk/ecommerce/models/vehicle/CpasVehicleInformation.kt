/*
 * Vehicle data read from JSON; getVinOrFin uses vin when present and otherwise falls back to fin.
 */
package com.ixtatia.sdk.ecommerce.models.vehicle

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CpasVehicleInformation(
  val registrationCountry: String?,
  internal val vin: String?,
  internal val fin: String?,
) {
  val hasVehicleRegistrationCountry get() = !registrationCountry.isNullOrEmpty()
  fun getVinOrFin(): String? = vin ?: fin
}
