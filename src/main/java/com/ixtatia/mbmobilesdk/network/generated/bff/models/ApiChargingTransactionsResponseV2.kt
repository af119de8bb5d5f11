/*
 * Holds the reply of the v2 charging transactions call: a registration date, five summaries split
 * by charging place, legal texts and the sessions grouped by day.
 */
package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName
import java.time.LocalDate

/**
 * registrationDate is the only required field. The properties named private and public are legal
 * Kotlin names because those words are only modifier keywords. The map keys of transactionsByDay
 * stay plain strings and are not parsed as dates.
 */
data class ApiChargingTransactionsResponseV2(
    @SerializedName("registrationDate") val registrationDate: LocalDate,
    @SerializedName("total") val total: ApiChargingTransactionsSummaryV2? = null,
    @SerializedName("private") val private: ApiChargingTransactionsSummaryV2? = null,
    @SerializedName("privateHome") val privateHome: ApiChargingTransactionsSummaryV2? = null,
    @SerializedName("privateVbr") val privateVbr: ApiChargingTransactionsSummaryV2? = null,
    @SerializedName("public") val public: ApiChargingTransactionsSummaryV2? = null,
    @SerializedName("legalInfo") val legalInfo: Map<String, String>? = null,
    @SerializedName("transactionsByDay") val transactionsByDay: Map<String, List<ApiChargingTransactionV2>>? = null
)

/**
 * In a summary, sumOfGrossPrices is a Double, unlike the BigDecimal grossPrice of a single
 * transaction.
 */
data class ApiChargingTransactionsSummaryV2(
    @SerializedName("currency") val currency: String? = null,
    @SerializedName("sumOfGrossPrices") val sumOfGrossPrices: Double? = null,
    @SerializedName("sumOfChargingAmountInKwh") val sumOfChargingAmountInKwh: Double? = null,
    @SerializedName("sumOfChargingAmountInUnits") val sumOfChargingAmountInUnits: Double? = null,
    @SerializedName("sumOfChargingAmountInChargeUnits") val sumOfChargingAmountInChargeUnits: Double? = null,
    @SerializedName("sumOfChargingDurationInMinutes") val sumOfChargingDurationInMinutes: Double? = null,
    @SerializedName("sumOfSavedCO2") val sumOfSavedCO2: Double? = null,
    @SerializedName("co2Unit") val co2Unit: String? = null
)
