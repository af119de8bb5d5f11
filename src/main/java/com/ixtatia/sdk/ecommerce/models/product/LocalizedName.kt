/*
 * Pairs a value string with a default string, and both are required in JSON.
 */
package com.ixtatia.sdk.ecommerce.models.product

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LocalizedName(
  val value: String,
  val default: String
)
