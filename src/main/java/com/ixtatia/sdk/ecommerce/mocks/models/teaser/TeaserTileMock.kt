/*
 * Builds two mock teaser tiles, one for each stock type, NCOS and UCOS. Both share the same
 * call-to-action link, and imageUrl holds a bare name rather than a URL.
 */
package com.ixtatia.sdk.ecommerce.mocks.models.teaser

import com.ixtatia.sdk.ecommerce.models.teaser.TeaserTile

internal val ncosTeaserTile = TeaserTile(
    imageUrl = "catalog_teaser_ncos",
    heading = "New Vehicles",
    description = "Find all brand new Example Motors models here.",
    stockType = "NCOS",
    ctaLink = "https://shop.example/en-it/connect"
)

/**
 * Only the text fields and stockType differ from the NCOS tile.
 */
internal val ucosTeaserTile = TeaserTile(
    imageUrl = "catalog_teaser_ucos",
    heading = "Approved Used Vehicles",
    description = "Discover Approved Used Example Motors models here.",
    stockType = "UCOS",
    ctaLink = "https://shop.example/en-it/connect"
)
