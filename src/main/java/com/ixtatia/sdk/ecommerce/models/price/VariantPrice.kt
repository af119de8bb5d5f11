package com.ixtatia.sdk.ecommerce.models.price

import com.squareup.moshi.JsonClass

/**
 * Model object that holds the price of the variant.
 *
 * @property code code of the variant
 * @property price [Price] representing price of the variant
 * @property breakdown Price breakdown of the variant price
 * @property combinedPrice Combined price of the variant
 */
@JsonClass(generateAdapter = true)
data class VariantPrice(
  val code: String,
  val price: Price,
  val breakdown: PriceBreakdown?,
  val combinedPrice: Price?
)
