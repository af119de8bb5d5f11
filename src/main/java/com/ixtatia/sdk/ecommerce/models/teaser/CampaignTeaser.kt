package com.ixtatia.sdk.ecommerce.models.teaser

import com.squareup.moshi.JsonClass

/**
 * Campaign discount teaser text and product information.
 *
 * @property discountBadge The discount badge text
 * @property headline Campaign title
 * @property subline Campaign subline
 * @property image Path to the campaign image
 * @property legalHint Legal hint for campaign prices
 * @property productCodes List of product codes for this campaign teaser
 */
@JsonClass(generateAdapter = true)
data class CampaignTeaser(
    val discountBadge: String,
    val headline: String,
    val subline: String,
    val image: String,
    val legalHint: String,
    val productCodes: List<String>
)
