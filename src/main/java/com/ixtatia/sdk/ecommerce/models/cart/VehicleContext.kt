/*
 * Vehicle identifier with an optional registration country defaulting to null, plus a shared EMPTY
 * instance.
 */
package com.ixtatia.sdk.ecommerce.models.cart

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VehicleContext(
    val vehicleId: String,
    val vehicleRegistrationCountry: String? = null
) {
    companion object {
        val EMPTY = VehicleContext("")
    }
}
