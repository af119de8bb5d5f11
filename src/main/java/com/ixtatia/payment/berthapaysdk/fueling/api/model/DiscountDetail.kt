package com.ixtatia.payment.berthapaysdk.fueling.api.model

import java.math.BigDecimal

/** A discount applied to a fueling transaction, as the backend lists it (see the newer flow's `ApiTransactionDiscount`). */
data class DiscountDetail(
    val id: String,
    val campaignTitle: String,
    val amount: BigDecimal,
    val currencyCode: String,
    val denominator: Int?,
)
