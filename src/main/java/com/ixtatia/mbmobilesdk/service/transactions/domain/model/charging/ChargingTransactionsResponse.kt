package com.ixtatia.mbmobilesdk.service.transactions.domain.model.charging

import java.util.Date

/**
 * The charging transactions of a month by day ("yyyy-MM-dd"), with the month's sums: of all of them ([total]), of the
 * wallbox ([private]), home ([privateHome]), reimbursed ([privateVbr]) and public ([public]) chargings; a kind the month
 * has none of is null.
 */
data class ChargingTransactionsResponse(
    val registrationDate: Date,
    val total: ChargingTransactionsSummary? = null,
    val private: ChargingTransactionsSummary? = null,
    val privateHome: ChargingTransactionsSummary? = null,
    val privateVbr: ChargingTransactionsSummary? = null,
    val public: ChargingTransactionsSummary? = null,
    val legalInfo: ChargingLegalInfo? = null,
    val transactions: Map<String, List<ChargingTransaction>> = emptyMap()
)

/** The sums of a month's chargings of one kind. */
data class ChargingTransactionsSummary(
    val currency: String? = null,
    val sumOfGrossPrices: Double? = null,
    val sumOfChargingAmountInKwh: Double? = null,
    val sumOfChargingAmountInUnits: Double? = null,
    val sumOfChargingAmountInChargeUnits: Double? = null,
    val sumOfChargingDurationInMinutes: Double? = null,
    val sumOfSavedCO2: SavedCO2Data? = null
)
