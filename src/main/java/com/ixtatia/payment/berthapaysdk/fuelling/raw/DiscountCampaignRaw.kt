package com.ixtatia.payment.berthapaysdk.fuelling.raw

import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime

/**
 * The API object that [DiscountCampaignRawJsonAdapter] reads and writes; the fields it requires are non-null.
 */
@JsonClass(generateAdapter = true)
data class DiscountCampaignRaw(
    val id: String,
    val description: String? = null,
    val title: String,
    val subtitle: String? = null,
    val slogan: String,
    val subslogan: String? = null,
    val termsAndConditions: TermsAndConditionsRaw,
    val maxDiscounts: Int? = null,
    val discountsRemaining: Int? = null,
    val redeemedDiscounts: List<RedeemedDiscountsRaw>? = null,
    val expiryDate: OffsetDateTime
)
