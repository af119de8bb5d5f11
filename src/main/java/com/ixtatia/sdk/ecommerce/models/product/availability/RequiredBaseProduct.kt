/*
 * Pairs a product code with a variant code; either may be null.
 */
package com.ixtatia.sdk.ecommerce.models.product.availability

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RequiredBaseProduct(
  val code: String?,
  val variantCode: String?
)
