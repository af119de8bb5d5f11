/*
 * Carries a whole offer: customer, vehicle, item groups, document type and prices, with sent and
 * validity times as ZonedDateTime but creationDate kept as a string.
 */
package com.ixtatia.mycar.aftersales.data.domain.model.offers

import java.time.ZonedDateTime

/**
 * Only remainingDays is non-null, and only totalCustPriceWithCurrency has a default, so it may be
 * left out when constructing.
 */
data class Offer(
    val offerNumber: String?,
    val uuid: String?,
    val locale: String?,
    val status: OfferStatus?,
    val creationDate: String?,
    val sentDate: ZonedDateTime?,
    val validityDate: ZonedDateTime?,
    val customer: Customer?,
    val vehicle: Vehicle?,
    val itemGroups: List<ItemGroup>?,
    val documentType: DocumentType?,
    val offerBundleType: OfferBundleType?,
    val grossNetIndicator: GrossNetIndicator?,
    val priceChangeReason: PriceChangeReason?,
    val totalCentralPrice: Double?,
    val totalCustPrice: Double?,
    val currency: String?,
    val remainingDays: Int,
    val totalCustPriceWithCurrency: String? = null
)
