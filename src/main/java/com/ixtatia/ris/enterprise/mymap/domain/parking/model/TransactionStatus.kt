package com.ixtatia.ris.enterprise.mymap.domain.parking.model

import com.ixtatia.mbmobilesdk.service.transactions.domain.model.parking.ParkingTransactionStatus
import com.ixtatia.mmparkinglib.transaction.enums.PaymentStatus

/** The state of a parking transaction as the map's parking pages show it. */
enum class TransactionStatus {
    BOOKED,
    CANCELLED,
    ONGOING,
    ENDED,
    INITIATED
}

/** How the payment of a parking transaction stands. */
enum class ParkingPaymentStatus {
    ACCEPTED,
    FAILED,
    OPEN,
    PENDING,
    RETRY,
    SUCCESSFUL
}

internal fun ParkingTransactionStatus.convertTo(): TransactionStatus = TransactionStatus.valueOf(name)

/** The parking backend's status text; one the map doesn't know gives none. */
internal fun String.convertToTransaction(): TransactionStatus? = TransactionStatus.entries.firstOrNull { it.name == this }

internal fun PaymentStatus.convertTo(): ParkingPaymentStatus = ParkingPaymentStatus.valueOf(name)
