package com.ixtatia.sdk.ecommerce.models.teaser

import com.squareup.moshi.JsonClass

/**
 * Teaser tile.
 *
 * @property id The teaser id
 * @property headline The teaser headline
 * @property subline The teaser description
 * @property image A link to the image asset
 * @property linkout The link target of the tile
 */
@JsonClass(generateAdapter = true)
data class TeaserTile(
    val id: String,
    val headline: String,
    val subline: String,
    val image: String,
    val linkout: String
)
