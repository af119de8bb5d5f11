/*
 * Moshi-serialised response holding optional metadata, required fuelling stations and optional
 * discount campaigns.
 */
package com.ixtatia.payment.berthapaysdk.poi.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiFillingStationResult(
    val meta: MetaData? = null,
    val results: List<ApiFuellingStation>,
    val discountCampaigns: List<ApiDiscountCampaign>?
)
