package com.ixtatia.mbmobilesdk.service.transactions.domain.model.parking

import com.ixtatia.mbmobilesdk.service.transactions.domain.model.TransactionLocation
import java.util.Date

/** One parking (booked or paid through the app). [paymentInfo] is empty while billing is pending. */
data class ParkingTransaction(
    val startDateTime: Date? = null,
    val stopDateTime: Date? = null,
    val currency: String? = null,
    val location: TransactionLocation? = null,
    val grossPrice: Double? = null,
    val parkingDurationInMinutes: Int? = null,
    val transactionStatus: ParkingTransactionStatus? = null,
    val transactionId: Long? = null,
    val invoiceUrl: String? = null,
    val invoiceId: String? = null,
    val externalBookingId: String? = null,
    val confirmationUrl: String? = null,
    val ciamId: String? = null,
    val carIdentificationId: String? = null,
    val carIdentificationType: CarIdentificationType? = null,
    val cancelByTime: Date? = null,
    val bookingTime: Date? = null,
    val paymentInfo: List<String>? = null
)
