package com.ixtatia.payment.berthapaysdk.poi.model

import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime

/**
 * The API object that [ApiDiscountCampaignJsonAdapter] reads and writes; the fields it requires are non-null.
 */
@JsonClass(generateAdapter = true)
data class ApiDiscountCampaign(
    val id: String,
    val description: String? = null,
    val title: String,
    val subtitle: String? = null,
    val slogan: String,
    val subslogan: String? = null,
    val termsAndConditions: ApiTermsAndConditions,
    val maxDiscounts: Int? = null,
    val discountsRemaining: Int? = null,
    val redeemedDiscounts: List<ApiRedeemedDiscounts>? = null,
    val expiryDate: OffsetDateTime
)
