/*
 * Authorization price bounds kept as strings, with currency and a required integer denominator.
 */
package com.ixtatia.payment.berthapaysdk.fuelling.raw

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PriceAuthorizationLimitsRaw(
  val min: String,
  val max: String,
  val isoCurrency: String,
  val denominator: Int,
)
