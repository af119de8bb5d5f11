/*
 * Pairs a URL string with two integer positions, start and end.
 */
package com.ixtatia.sdk.ecommerce.ui.components

data class LinkInfo(
  val url: String,
  val start: Int,
  val end: Int,
)
