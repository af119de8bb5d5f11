package com.ixtatia.sdk.ecommerce.models.user

/**
 * Represents the user specific data.
 */
data class UserData(
  /** user's first name */
  val firstName: String,
  /** user's email address */
  val email: String?,
  val mbLocale: MbLocale,
  val mbForcedLtrLocale: MbLocale
)
