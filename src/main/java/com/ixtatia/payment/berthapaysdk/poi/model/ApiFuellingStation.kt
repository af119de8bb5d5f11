package com.ixtatia.payment.berthapaysdk.poi.model

import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime

/** A station of the POI search's results, as [ApiFuellingStationJsonAdapter] reads it; its discount campaigns by id. */
@JsonClass(generateAdapter = true)
data class ApiFuellingStation(
    val id: String,
    val name: String,
    val brandId: String,
    val brandName: String?,
    val lat: Double,
    val lng: Double,
    val address: String,
    val structuredAddress: Address,
    val prices: List<PriceJson>?,
    val pricesUpdatedAt: OffsetDateTime?,
    val isOpen247: Boolean,
    val openingHours: List<OpeningHour>?,
    val nextOpeningTimes: List<OpeningSlot>?,
    val isHoliday: Boolean,
    val services: Set<ApiService>?,
    val paymentMethods: List<PaymentMethodType>?,
    val discountCampaignIds: List<ApiDiscountCampaignId>?,
)
