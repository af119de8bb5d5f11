package com.ixtatia.mbmobilesdk.service.transactions.domain.model.charging

import java.time.LocalDate

/** The charging transactions of a month by day ("yyyy-MM-dd"), with the CO2 saved in the month. */
data class ChargingTransactionsResponse(
    val registrationDate: LocalDate? = null,
    val savedCO2amount: Double? = null,
    val co2Unit: Co2Unit? = null,
    val legalInfo: ChargingLegalInfo? = null,
    val transactions: Map<String, List<ChargingTransaction>> = emptyMap()
)
