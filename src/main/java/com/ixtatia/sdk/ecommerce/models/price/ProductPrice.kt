package com.ixtatia.sdk.ecommerce.models.price

import com.squareup.moshi.JsonClass

/**
 * Model object that represents the price information of a product.
 *
 * @property code unique code of the product
 * @property variantCode unique code of the variant
 * @property price [Price] model object representing the price of the product
 * @property breakdown [PriceBreakdown] model object consisting of price components for a product
 */
@JsonClass(generateAdapter = true)
data class ProductPrice(
  val code: String,
  val variantCode: String?,
  val price: Price,
  val breakdown: PriceBreakdown?
)
