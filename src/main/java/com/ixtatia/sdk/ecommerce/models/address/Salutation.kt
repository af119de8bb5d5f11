/*
 * Pairs an optional code with an optional name; both default to null.
 */
package com.ixtatia.sdk.ecommerce.models.address

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Salutation(
  val code: String? = null,
  val name: String? = null
)
