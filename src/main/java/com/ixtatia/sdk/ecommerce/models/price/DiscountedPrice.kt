/*
 * Wraps one required price in an object serialised under the key price.
 */
package com.ixtatia.sdk.ecommerce.models.price

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DiscountedPrice(
  val price: Price
)
