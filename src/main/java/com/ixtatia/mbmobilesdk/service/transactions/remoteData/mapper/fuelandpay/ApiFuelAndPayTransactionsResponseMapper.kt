package com.ixtatia.mbmobilesdk.service.transactions.remoteData.mapper.fuelandpay

import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiFuelTransaction
import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiFuelTransactionsResponse
import com.ixtatia.mbmobilesdk.network.rest.mapper.ApiToDomainMapper
import com.ixtatia.mbmobilesdk.service.transactions.domain.model.fuelandpay.FuelAndPayTransaction
import com.ixtatia.mbmobilesdk.service.transactions.domain.model.fuelandpay.FuelAndPayTransactionsResponse
import com.ixtatia.mbmobilesdk.service.transactions.remoteData.mapper.toDate

import java.time.ZoneId
import java.util.Date

internal object ApiFuelAndPayTransactionsResponseMapper :
    ApiToDomainMapper<ApiFuelTransactionsResponse, FuelAndPayTransactionsResponse> {

    /**
     * registrationDate becomes the start of that day in the device's default zone. totalPrice and
     * averagePrice are read without null checks, and a missing day map becomes an empty map.
     */
    override fun mapToDomain(input: ApiFuelTransactionsResponse) = FuelAndPayTransactionsResponse(
        registrationDate = Date.from(input.registrationDate.atStartOfDay(ZoneId.systemDefault()).toInstant()),
        totalPrice = input.totalPrice.toDouble(),
        totalQuantity = input.totalQuantity,
        averagePrice = input.averagePrice.toDouble(),
        currency = input.currency,
        quantityUnit = input.quantityUnit,
        transactions = input.transactionsByDay.orEmpty().mapValues { (_, day) -> day.map(::mapTransaction) }
    )

    /**
     * Each nullable field is copied, or converted only when it is present.
     */
    private fun mapTransaction(transaction: ApiFuelTransaction) = FuelAndPayTransaction(
        dateTime = transaction.dateTime?.toDate(),
        fuelType = transaction.fuelType,
        pumpNumber = transaction.pumpNumber?.toInt(),
        unitPrice = transaction.unitPrice?.toDouble(),
        totalPrice = transaction.totalPrice?.toDouble(),
        quantity = transaction.quantity,
        poiAddress = transaction.poiAddress,
        poiBrand = transaction.poiBrand,
        status = transaction.status,
        currency = transaction.currency,
        quantityUnit = transaction.quantityUnit
    )
}
