package com.ixtatia.mbmobilesdk.service.transactions.remoteData.mapper.charging

import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiChargingTransactionV2
import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiChargingTransactionsResponseV2
import com.ixtatia.mbmobilesdk.network.rest.mapper.ApiToDomainMapper
import com.ixtatia.mbmobilesdk.service.transactions.domain.model.charging.ChargingLegalInfo
import com.ixtatia.mbmobilesdk.service.transactions.domain.model.charging.ChargingTransaction
import com.ixtatia.mbmobilesdk.service.transactions.domain.model.charging.ChargingTransactionType
import com.ixtatia.mbmobilesdk.service.transactions.domain.model.charging.ChargingTransactionsResponse
import com.ixtatia.mbmobilesdk.service.transactions.domain.model.charging.Co2Unit
import com.ixtatia.mbmobilesdk.service.transactions.domain.model.charging.SavedCO2Data
import com.ixtatia.mbmobilesdk.service.transactions.remoteData.mapper.toDate
import com.ixtatia.mbmobilesdk.service.transactions.remoteData.mapper.toDomain

/** Unknown transaction types and CO2 units become null. */
internal object ApiChargingTransactionsResponseV2Mapper :
    ApiToDomainMapper<ApiChargingTransactionsResponseV2, ChargingTransactionsResponse> {

    override fun mapToDomain(input: ApiChargingTransactionsResponseV2) = ChargingTransactionsResponse(
        registrationDate = input.registrationDate,
        savedCO2amount = input.savedCO2,
        co2Unit = co2Unit(input.co2Unit),
        legalInfo = if (input.legalInfoTitle != null || input.legalInfoText != null) {
            ChargingLegalInfo(input.legalInfoTitle, input.legalInfoText)
        } else null,
        transactions = input.transactionsByDay.orEmpty().mapValues { (_, day) -> day.map(::mapTransaction) }
    )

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

    private fun co2Unit(unit: String?) = Co2Unit.entries.firstOrNull { it.name.equals(unit, ignoreCase = true) }
}
