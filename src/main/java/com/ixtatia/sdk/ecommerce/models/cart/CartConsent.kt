/*
 * Carries one cart consent, where id, type and checked flag are required and the three text fields
 * are optional.
 */
package com.ixtatia.sdk.ecommerce.models.cart

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CartConsent(
  val id: String,
  val consentType: String,
  val checked: Boolean,
  val information: String?,
  val version: String?,
  val timestamp: String?

) {
  override fun hashCode(): Int {
    var result = id.hashCode()
    result = 31 * result + consentType.hashCode()
    result = 31 * result + checked.hashCode()
    // Kotlin's nullable hashCode() gives 0 for null, so the optional fields hash without throwing.
    result = 31 * result + information.hashCode()
    result = 31 * result + version.hashCode()
    result = 31 * result + timestamp.hashCode()
    return result
  }
}
