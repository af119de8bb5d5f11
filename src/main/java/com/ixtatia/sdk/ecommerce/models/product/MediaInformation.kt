/*
 * Groups an optional icon, teaser image and image list for a product, and every field may be null.
 */
package com.ixtatia.sdk.ecommerce.models.product

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MediaInformation(
  val icon: Media?,
  val productTeaserImage: Media?,
  val images: List<Media>?
)
