/*
 * Holds four optional validation message strings, read from the JSON keys "200", "201", "202" and
 * "302"; each defaults to null.
 */
package com.ixtatia.sdk.ecommerce.models.address

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ValidationMessage(
  @Json(name = "200")
  val errorMinLength: String? = null,
  @Json(name = "201")
  val errorMaxLength: String? = null,
  @Json(name = "202")
  val errorPattern: String? = null,
  @Json(name = "302")
  val errorMandatory: String? = null
)
