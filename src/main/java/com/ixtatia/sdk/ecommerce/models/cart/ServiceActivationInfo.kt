/*
 * Pairs a required list of integer service ids with a required text string.
 */
package com.ixtatia.sdk.ecommerce.models.cart

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ServiceActivationInfo(
        val serviceIds: List<Int>,
        val text: String
)
