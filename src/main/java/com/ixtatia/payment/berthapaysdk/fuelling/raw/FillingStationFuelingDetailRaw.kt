package com.ixtatia.payment.berthapaysdk.fuelling.raw

import com.ixtatia.payment.berthapaysdk.poi.model.Address
import com.ixtatia.payment.berthapaysdk.poi.model.ApiService
import com.ixtatia.payment.berthapaysdk.poi.model.OpeningHour
import com.ixtatia.payment.berthapaysdk.poi.model.OpeningSlot
import com.ixtatia.payment.berthapaysdk.poi.model.PaymentMethodType
import com.ixtatia.payment.berthapaysdk.poi.model.PriceJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime

/**
 * A station's fueling details as the fuel-and-pay backend sends them (the attributes of its
 * station response).
 */
@JsonClass(generateAdapter = true)
data class FillingStationFuelingDetailRaw(
    val id: String,
    val name: String,
    val online: Boolean,
    val address: String,
    val structuredAddress: Address,
    val brand: String,
    val brandId: String,
    val autocommit: Boolean,
    val country: String?,
    val lat: Double,
    val lng: Double,
    val pumps: List<FillingStationPumpRaw>?,
    val priceSuggestions: PriceSuggestionsRaw?,
    val prices: List<PriceJson>?,
    val isOpen247: Boolean,
    val pricesUpdatedAt: OffsetDateTime?,
    val openingHours: List<OpeningHour>?,
    val nextOpeningTimes: List<OpeningSlot>?,
    val isHoliday: Boolean,
    val services: Set<ApiService>?,
    val paymentMethods: List<PaymentMethodType>?,
    @Json(name = "discountCampaignsNew") val discountCampaigns: List<DiscountCampaignRaw>?
)
