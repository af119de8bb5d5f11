/*
 * Holds one agreement's id, acceptance flag and version, mapped to JSON through Moshi.
 */
package com.ixtatia.sdk.ecommerce.models.cart

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Agreement(
  val agreementId: String,
  val isAccepted: Boolean,
  val version: String
)
