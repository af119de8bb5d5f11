package com.ixtatia.ris.enterprise.mymap.domain.parking.model

import com.ixtatia.mmparkinglib.transaction.response.ParkingTransactions
import com.ixtatia.mycar.mapproviderapi.abstraction.GeoCoordinate
import com.ixtatia.mycar.mapproviderapi.address.Address
import com.ixtatia.ris.enterprise.shared.utils.TimeUtils
import java.util.Date
import java.util.TimeZone

/**
 * Missing location coordinates fall back to 0.0/0.0 rather than null. billingPending is true when
 * paymentInfo is null or empty. This source never supplies garageId or externalReferenceId.
 */
internal fun com.ixtatia.mbmobilesdk.service.transactions.domain.model.parking.ParkingTransaction.convertTo(): ParkingTransaction {
    return ParkingTransaction(
        carParkName = this.location?.name,
        position = GeoCoordinate(this.location?.latitude ?: 0.0, this.location?.longitude ?: 0.0),
        externalBookingId = this.externalBookingId,
        transactionId = this.transactionId?.toString(),
        ciamId = this.ciamId,
        address = Address.Factory.create(
            this.location?.city,
            this.location?.countryCode,
            postalCode = this.location?.postalCode,
            street = this.location?.address,
        ),
        startDateTime = this.startDateTime.toString(),
        endDateTime = this.stopDateTime.toString(),
        startDate = this.startDateTime,
        endDate = this.stopDateTime,
        parkingDurationInMinutes = this.parkingDurationInMinutes,
        currency =this.currency,
        amount = this.grossPrice,
        invoiceUrl = this.invoiceUrl,
        confirmationUrl = this.confirmationUrl,
        cancelByTime = this.cancelByTime,
        billingPending = this.paymentInfo.isNullOrEmpty(),
        parkingTransactionStatus = this.transactionStatus?.convertTo(),
        garageId = null,
        externalReferenceId = null,
    )
}

/**
 * bookingType defaults to CURRENT when the caller gives none. Start, end and cancel-by strings are
 * kept raw and also parsed into Date values as UTC. paymentStatus comes from the first paymentInfo
 * entry only.
 */
internal fun ParkingTransactions.convertToTransaction(bookingType: BookingType = BookingType.CURRENT): ParkingTransaction {
    return ParkingTransaction(
        carParkName = parkingSpace?.parkingSpaceName,
        position = GeoCoordinate(
            parkingSpace?.parkingSpaceAddress?.latitude ?: 0.0,
            parkingSpace?.parkingSpaceAddress?.longitude ?: 0.0
        ),
        externalBookingId = externalBookingId,
        transactionId = transactionId?.toString(),
        ciamId = ciamId,
        address = Address.Factory.create(
            parkingSpace?.parkingSpaceAddress?.city,
            parkingSpace?.parkingSpaceAddress?.country,
            postalCode = parkingSpace?.parkingSpaceAddress?.zipCode,
            street = parkingSpace?.parkingSpaceAddress?.street,
        ),
        startDateTime = startTime,
        endDateTime = endTime,
        startDate = startTime?.formatDate(),
        endDate = endTime?.formatDate(),
        parkingDurationInMinutes = duration?.toDouble(),
        currency =currency,
        amount = price?.toDouble(),
        invoiceUrl = invoicePdfUrl,
        confirmationUrl = confirmationPDFURL,
        cancelByTime = cancelByUTCTime?.formatDate(),
        billingPending = paymentInfo.isNullOrEmpty(),
        parkingTransactionStatus = transactionStatus?.convertToTransaction(),
        bookingType = bookingType,
        isAvpBooking = isAvpBooking,
        garageId = parkingSpace?.garageId,
        externalReferenceId = bookingInfo?.transactionId,
        paymentStatus = paymentInfo?.firstOrNull()?.paymentStatus?.convertTo()
    )
}

/**
 * The pattern carries no zone, so UTC is passed in explicitly; the same text read in device time
 * would shift by the local offset.
 */
private fun String.formatDate(): Date = TimeUtils.Format.parseDate(TIME_FORMAT,this, TimeZone.getTimeZone("UTC"))

/**
 * Whole seconds only, with no fraction and no zone suffix.
 */
private const val TIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ss"
