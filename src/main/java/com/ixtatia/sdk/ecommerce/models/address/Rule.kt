/*
 * Holds one address-field rule. Every property is nullable and defaults to null, so JSON with any
 * subset of the keys, or none, still yields an instance.
 */
package com.ixtatia.sdk.ecommerce.models.address

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Rule(
  val key: String? = null,
  val label: String? = null,
  val fieldType: FieldType? = null,
  val validationMessages: ValidationMessage? = null,
  val pattern: String? = null,
  val values: Map<String, String>? = null,
  val minLength: Int? = null,
  val maxLength: Int? = null,
  val readOnly: Boolean? = null,
  val mandatory: Boolean? = null
)
