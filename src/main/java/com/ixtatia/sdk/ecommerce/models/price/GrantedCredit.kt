/*
 * Groups a price, a total credit price and a list of credit portions.
 */
package com.ixtatia.sdk.ecommerce.models.price

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GrantedCredit(
  val price: Price,
  val totalCredit: Price,
  val creditPortions: List<CreditPortion>,
)
