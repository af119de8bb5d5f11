package com.ixtatia.payment.berthapaysdk.poi.model

import com.squareup.moshi.JsonClass

/**
 * The API object that [ApiDiscountCampaignIdJsonAdapter] reads and writes; the fields it requires are non-null.
 */
@JsonClass(generateAdapter = true)
data class ApiDiscountCampaignId(
    val id: String
)
