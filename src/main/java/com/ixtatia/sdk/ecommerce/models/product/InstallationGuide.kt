/*
 * Pairs a document with an optional sort order for JSON mapping.
 */
package com.ixtatia.sdk.ecommerce.models.product

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InstallationGuide(
  val sortOrder: Int?,
  val document: Document
)
