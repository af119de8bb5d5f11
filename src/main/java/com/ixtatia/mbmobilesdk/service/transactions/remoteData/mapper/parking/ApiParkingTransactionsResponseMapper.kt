/*
 * Builds a ParkingTransactionsResponse from the parking API response. The API gives a flat list,
 * so mapToDomain first maps each item with mapTransaction and then derives the day grouping, the
 * currency, the total and the first date from the mapped list. Status and car identification types
 * are matched to the domain enums by name.
 */
package com.ixtatia.mbmobilesdk.service.transactions.remoteData.mapper.parking

import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiParkingTransaction
import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiParkingTransactionsResponse
import com.ixtatia.mbmobilesdk.service.transactions.domain.model.parking.CarIdentificationType
import com.ixtatia.mbmobilesdk.service.transactions.domain.model.parking.ParkingTransaction
import com.ixtatia.mbmobilesdk.service.transactions.domain.model.parking.ParkingTransactionStatus
import com.ixtatia.mbmobilesdk.service.transactions.domain.model.parking.ParkingTransactionsResponse
import com.ixtatia.mbmobilesdk.service.transactions.remoteData.mapper.toDate
import com.ixtatia.mbmobilesdk.service.transactions.remoteData.mapper.toDomain
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * This object does not implement ApiToDomainMapper, so its mapToDomain is called directly.
 */
internal object ApiParkingTransactionsResponseMapper {

    /** Groups the month's parkings by their start day; the total is in the first parking's currency. */
    fun mapToDomain(input: ApiParkingTransactionsResponse): ParkingTransactionsResponse {
        // Mapping comes first so that grouping and summing work on the converted Date and Double
        // values.
        val transactions = input.transactions.orEmpty().map(::mapTransaction)
        // A new formatter is created for each call because SimpleDateFormat is not thread-safe. It
        // formats in the device's default zone, so a parking that starts near midnight can fall
        // under a different day key than it would in UTC.
        val dayFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ROOT)
        // Parkings without a start time are grouped under the empty-string key. Missing prices
        // count as 0.0, so 2.5, null and 1.0 sum to 3.5, and an empty list gives 0.0 with a null
        // currency. firstTransactionDate falls back to the earliest start time, then to now;
        // endOfHistoryDate falls back to now.
        return ParkingTransactionsResponse(
            transactions = transactions.groupBy { it.startDateTime?.let(dayFormat::format).orEmpty() },
            currency = transactions.firstNotNullOfOrNull { it.currency },
            sumOfGrossPrices = transactions.sumOf { it.grossPrice ?: 0.0 },
            firstTransactionDate = input.firstTransactionDate?.toDate()
                ?: transactions.mapNotNull { it.startDateTime }.minOrNull() ?: Date(),
            endOfHistoryDate = input.endOfHistoryDate?.toDate() ?: Date()
        )
    }

    /**
     * paymentInfo keeps only the non-null payment statuses, so an entry without a status is
     * dropped. An enum value that matches no domain name becomes null.
     */
    private fun mapTransaction(transaction: ApiParkingTransaction) = ParkingTransaction(
        startDateTime = transaction.startDateTime?.toDate(),
        stopDateTime = transaction.stopDateTime?.toDate(),
        currency = transaction.currency,
        location = transaction.location?.toDomain(),
        grossPrice = transaction.grossPrice?.toDouble(),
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
