package com.ixtatia.sdk.ecommerce.models.teaser

import com.squareup.moshi.JsonClass

/**
 * Contains the headline of the section, section description and teaser tiles.
 *
 * @property headline The primary headline
 * @property subline The section description
 * @property tiles List of teaser tiles
 */
@JsonClass(generateAdapter = true)
data class Teaser(
        val headline: String,
        val subline: String,
        val tiles: List<TeaserTile>
)
