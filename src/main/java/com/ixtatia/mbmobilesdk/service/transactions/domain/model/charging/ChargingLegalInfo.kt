package com.ixtatia.mbmobilesdk.service.transactions.domain.model.charging

/** Legal notes on how the charging data and saved CO2 are computed: a general one and one per kind of charging. */
data class ChargingLegalInfo(
    val generalDescription: String? = null,
    val generalInfoTitle: String? = null,
    val generalInfoDescription: String? = null,
    val publicChargingTitle: String? = null,
    val publicChargingDescription: String? = null,
    val greenChargingTitle: String? = null,
    val greenChargingDescription: String? = null,
    val wallboxChargingTitle: String? = null,
    val wallboxChargingDescription: String? = null,
    val homeChargingTitle: String? = null,
    val homeChargingDescription: String? = null,
    val homeReimbursementTitle: String? = null,
    val homeReimbursementDescription: String? = null
)
