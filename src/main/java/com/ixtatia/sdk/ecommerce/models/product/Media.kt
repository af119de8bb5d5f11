/*
 * Describes one media item by URL and optional alt text. Companion factories build icon, teaser
 * and image entries, each with its own fixed alt text.
 */
package com.ixtatia.sdk.ecommerce.models.product

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Media(
  val url: String,
  val altText: String?
) {
  companion object {
    const val TEASER_ALT_TEXT = "product teaser image"
    const val ICON_ALT_TEXT = "service icon image"
    const val IMAGE_ALT_TEXT = "product image"

    /**
     * These preset instances are built once, when the companion initializes, and all share the
     * same placeholder URL. The functions below make new instances for any URL.
     */
    val mockIcon: Media = mockIcon("mockURL")

    val mockTeaser: Media = mockTeaser("mockURL")

    val mockImage: Media = mockImage("mockURL")

    fun mockIcon(url:String): Media = Media(
        url = url,
        altText = ICON_ALT_TEXT
    )

    fun mockTeaser(url:String): Media = Media(
        url = url,
        altText = TEASER_ALT_TEXT
    )

    fun mockImage(url:String): Media = Media(
        url = url,
        altText = IMAGE_ALT_TEXT
    )
  }
}
