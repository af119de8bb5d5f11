/*
 * Holds user profile fields and derives language from languageCode, so "de-DE" gives "de".
 */
package com.ixtatia.sdk.ecommerce.models.user

data class UserInfo(
  val firstName: String,
  val email: String?,
  val languageCode: String,
  val countryCode: String
) {
  val language = languageCode.substringBefore("-")
}
