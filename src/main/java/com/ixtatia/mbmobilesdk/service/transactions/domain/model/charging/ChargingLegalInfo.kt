package com.ixtatia.mbmobilesdk.service.transactions.domain.model.charging

/** Legal notes on how the charging data and saved CO2 are computed. */
data class ChargingLegalInfo(
    val title: String? = null,
    val text: String? = null
)
