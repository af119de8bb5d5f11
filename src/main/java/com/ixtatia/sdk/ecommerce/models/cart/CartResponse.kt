/*
 * Holds a cart response; generateAdapter has Moshi codegen produce its JSON adapter.
 */
package com.ixtatia.sdk.ecommerce.models.cart

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CartResponse(
    val id: String,
    val entries: List<Entry>?,
    val vehicleContext: VehicleContext?,
    val cartTotals: CartTotals,
    val cartType: CartType,
    val isGross: Boolean
)
