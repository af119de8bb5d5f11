package com.ixtatia.mbmobilesdk.service.transactions.remoteData.mapper.parking

import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiParkingTransaction
import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiParkingTransactionsResponse
import com.ixtatia.mbmobilesdk.service.transactions.domain.model.parking.CarIdentificationType
import com.ixtatia.mbmobilesdk.service.transactions.domain.model.parking.ParkingTransaction
import com.ixtatia.mbmobilesdk.service.transactions.domain.model.parking.ParkingTransactionStatus
import com.ixtatia.mbmobilesdk.service.transactions.domain.model.parking.ParkingTransactionsResponse
import com.ixtatia.mbmobilesdk.service.transactions.remoteData.mapper.toDate
import com.ixtatia.mbmobilesdk.service.transactions.remoteData.mapper.toDomain

internal object ApiParkingTransactionsResponseMapper {

    fun mapToDomain(input: ApiParkingTransactionsResponse) =
        ParkingTransactionsResponse(input.transactions.orEmpty().map(::mapTransaction))

    private fun mapTransaction(transaction: ApiParkingTransaction) = ParkingTransaction(
        startDateTime = transaction.startDateTime?.toDate(),
        stopDateTime = transaction.stopDateTime?.toDate(),
        currency = transaction.currency,
        location = transaction.location?.toDomain(),
        grossPrice = transaction.grossPrice,
        parkingDurationInMinutes = transaction.parkingDurationInMinutes?.toInt(),
        transactionStatus = transaction.transactionStatus?.let { status ->
            ParkingTransactionStatus.entries.firstOrNull { it.name == status.name }
        },
        transactionId = transaction.transactionId?.toLong(),
        invoiceUrl = transaction.invoiceUrl,
        invoiceId = transaction.invoiceId,
        externalBookingId = transaction.externalBookingId,
        confirmationUrl = transaction.confirmationUrl,
        ciamId = transaction.ciamId,
        carIdentificationId = transaction.carIdentificationId,
        carIdentificationType = transaction.carIdentificationType?.let { type ->
            CarIdentificationType.entries.firstOrNull { it.name == type.name }
        },
        cancelByTime = transaction.cancelByTime?.toDate(),
        bookingTime = transaction.bookingTimeUtc?.toDate(),
        paymentInfo = transaction.paymentInfo?.mapNotNull { it.paymentStatus }
    )
}
