/*
 * Models a monetary amount with currency, an optional gross flag and display text.
 */
package com.ixtatia.sdk.ecommerce.models.price

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Price(
    val value: Double,
    val currencyIso: String,
    val isGross: Boolean?,
    val formattedValue: String
) {
    /**
     * Null only when value equals 0.0.
     */
    val formattedNonZeroValue: String?
        get() = if (value == 0.0) null else formattedValue
}
