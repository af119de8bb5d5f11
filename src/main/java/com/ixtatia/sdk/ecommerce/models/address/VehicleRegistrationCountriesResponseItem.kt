/*
 * Country entry with a required isocode and name, both non-null strings.
 */
package com.ixtatia.sdk.ecommerce.models.address

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VehicleRegistrationCountriesResponseItem(
  val isocode: String,
  val name: String
)
