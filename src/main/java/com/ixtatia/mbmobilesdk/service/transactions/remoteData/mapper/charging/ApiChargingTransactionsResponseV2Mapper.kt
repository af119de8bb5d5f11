/*
 * Converts the V2 charging-transactions API response into ChargingTransactionsResponse.
 * mapToDomain builds the top level: it passes each non-null summary through mapSummary and each
 * day's list through mapTransaction. Both of these call co2Unit to attach a unit to any saved-CO2
 * amount. Legal texts arrive as a string map and are read by fixed keys. A missing summary or
 * missing legal info becomes null, and a missing day map becomes an empty map.
 */
package com.ixtatia.mbmobilesdk.service.transactions.remoteData.mapper.charging

import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiChargingTransactionV2
import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiChargingTransactionsResponseV2
import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiChargingTransactionsSummaryV2
import com.ixtatia.mbmobilesdk.network.rest.mapper.ApiToDomainMapper
import com.ixtatia.mbmobilesdk.service.transactions.domain.model.charging.ChargingLegalInfo
import com.ixtatia.mbmobilesdk.service.transactions.domain.model.charging.ChargingTransaction
import com.ixtatia.mbmobilesdk.service.transactions.domain.model.charging.ChargingTransactionType
import com.ixtatia.mbmobilesdk.service.transactions.domain.model.charging.ChargingTransactionsResponse
import com.ixtatia.mbmobilesdk.service.transactions.domain.model.charging.ChargingTransactionsSummary
import com.ixtatia.mbmobilesdk.service.transactions.domain.model.charging.Co2Unit
import com.ixtatia.mbmobilesdk.service.transactions.domain.model.charging.SavedCO2Data
import com.ixtatia.mbmobilesdk.service.transactions.remoteData.mapper.toDate
import com.ixtatia.mbmobilesdk.service.transactions.remoteData.mapper.toDomain
import java.time.ZoneId
import java.util.Date

/** Unknown transaction types and CO2 units become null. */
internal object ApiChargingTransactionsResponseV2Mapper :
    ApiToDomainMapper<ApiChargingTransactionsResponseV2, ChargingTransactionsResponse> {

    /**
     * registrationDate has no time of day, so it becomes midnight in the device's default zone;
     * the resulting instant depends on that zone. For example, at UTC+1 the Date lies one hour
     * before that day's midnight UTC. Day keys are copied unchanged, and a null transactionsByDay
     * gives an empty map.
     */
    override fun mapToDomain(input: ApiChargingTransactionsResponseV2) = ChargingTransactionsResponse(
        registrationDate = Date.from(input.registrationDate.atStartOfDay(ZoneId.systemDefault()).toInstant()),
        total = input.total?.let(::mapSummary),
        private = input.private?.let(::mapSummary),
        privateHome = input.privateHome?.let(::mapSummary),
        privateVbr = input.privateVbr?.let(::mapSummary),
        public = input.public?.let(::mapSummary),
        legalInfo = input.legalInfo?.let {
            // The arguments are positional, so the order of these keys must follow the order of
            // ChargingLegalInfo's parameters. A key absent from the map gives null for that text.
            ChargingLegalInfo(
                it["generalDescription"], it["generalInfoTitle"], it["generalInfoDescription"], it["publicChargingTitle"],
                it["publicChargingDescription"], it["greenChargingTitle"], it["greenChargingDescription"],
                it["wallboxChargingTitle"], it["wallboxChargingDescription"], it["homeChargingTitle"],
                it["homeChargingDescription"], it["homeReimbursementTitle"], it["homeReimbursementDescription"]
            )
        },
        transactions = input.transactionsByDay.orEmpty().mapValues { (_, day) -> day.map(::mapTransaction) }
    )

    /**
     * Copies each sum one to one. A SavedCO2Data is created only when the CO2 sum itself is
     * non-null, and its unit can still be null if the unit string is missing or unrecognised.
     */
    private fun mapSummary(summary: ApiChargingTransactionsSummaryV2) = ChargingTransactionsSummary(
        currency = summary.currency,
        sumOfGrossPrices = summary.sumOfGrossPrices,
        sumOfChargingAmountInKwh = summary.sumOfChargingAmountInKwh,
        sumOfChargingAmountInUnits = summary.sumOfChargingAmountInUnits,
        sumOfChargingAmountInChargeUnits = summary.sumOfChargingAmountInChargeUnits,
        sumOfChargingDurationInMinutes = summary.sumOfChargingDurationInMinutes,
        sumOfSavedCO2 = summary.sumOfSavedCO2?.let { SavedCO2Data(it, co2Unit(summary.co2Unit)) }
    )

    /**
     * type is matched against enum names exactly and with case: "PUBLIC" gives PUBLIC, but
     * "public" gives null. Saved CO2 follows the same rule as in mapSummary.
     */
    private fun mapTransaction(transaction: ApiChargingTransactionV2) = ChargingTransaction(
        type = ChargingTransactionType.entries.firstOrNull { it.name == transaction.type },
        startDateTime = transaction.startDateTime?.toDate(),
        stopDateTime = transaction.stopDateTime?.toDate(),
        location = transaction.location?.toDomain(),
        grossPrice = transaction.grossPrice,
        currency = transaction.currency,
        chargingAmountInKwh = transaction.chargingAmountInKwh,
        chargingAmountInUnits = transaction.chargingAmountInUnits,
        chargingDurationInMinutes = transaction.chargingDurationInMinutes,
        savedCO2 = transaction.savedCO2?.let { SavedCO2Data(it, co2Unit(transaction.co2Unit)) }
    )

    /**
     * The match ignores case, so "kg", "Kg" and "KG" all give KG. A null unit or any other text
     * gives null, because equals with a null argument returns false.
     */
    private fun co2Unit(unit: String?) = Co2Unit.entries.firstOrNull { it.name.equals(unit, ignoreCase = true) }
}
