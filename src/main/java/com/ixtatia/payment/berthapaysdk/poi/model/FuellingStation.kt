package com.ixtatia.payment.berthapaysdk.poi.model

import java.time.OffsetDateTime

/**
 * A filling station as the map shows it: where it is, its brand, prices and opening times, the services and payment
 * methods it offers and the discount campaigns running there.
 */
data class FuellingStation(
    val id: String,
    val name: String,
    val brandId: String,
    val brandName: String?,
    val lat: Double,
    val lng: Double,
    val address: String,
    val structuredAddress: Address,
    val prices: List<PriceJson>,
    val pricesUpdatedAt: OffsetDateTime?,
    val isOpen247: Boolean,
    val openingHours: List<OpeningHour>,
    val nextOpeningTimes: List<OpeningSlot>,
    val isHoliday: Boolean,
    val services: Set<ApiService>,
    val paymentMethods: List<PaymentMethodType>,
    val discountCampaigns: List<ApiDiscountCampaign>,
)

/** The stations of a search, and whether paying at the pump is unavailable for now. */
data class FuellingStationResult(
    val stations: List<FuellingStation>,
    val paymentsUnavailable: Boolean,
)
