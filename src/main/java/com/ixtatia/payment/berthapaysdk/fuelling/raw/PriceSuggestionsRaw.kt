/*
 * Suggested amounts with currency, optional denominator and optional preselected index into
 * values.
 */
package com.ixtatia.payment.berthapaysdk.fuelling.raw

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PriceSuggestionsRaw(
    val isoCurrency: String,
    val denominator: Int?,
    val values: List<Int>,
    val preSelectedIndex: Int?
)
