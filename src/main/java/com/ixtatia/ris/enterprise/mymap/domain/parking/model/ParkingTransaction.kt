/*
 * Maps parking bookings from two upstream models into one app-side ParkingTransaction record. One
 * converter takes the mobile SDK transaction, which already carries Date values. The other takes
 * the parking library's ParkingTransactions, whose times arrive as text and are parsed as UTC
 * through formatDate. Each converter fills fields its source lacks with fixed values, so consumers
 * see the same shape whichever path built the record.
 */
package com.ixtatia.ris.enterprise.mymap.domain.parking.model

import com.ixtatia.mycar.mapproviderapi.abstraction.GeoCoordinate
import com.ixtatia.mycar.mapproviderapi.address.Address
import java.io.Serializable
import java.util.Date
import com.ixtatia.mmparkinglib.transaction.response.ParkingTransactions
import com.ixtatia.ris.enterprise.shared.utils.TimeUtils
import java.util.TimeZone

/**
 * It implements java.io.Serializable, so serializing it needs every non-null property value to be
 * serializable as well. The defaulted fields, bookingType, isAvpBooking and parkingPaymentStatus,
 * are set only by the parking library converter.
 */
data class ParkingTransaction (
    val spotName: String?,
    val coordinate: GeoCoordinate,
    val externalBookingId: String?,
    val transactionId: String?,
    val ciamId: String?,
    val address: Address?,
    val arrivalTimeText: String?,
    val departureTimeText: String?,
    val arrivalTime: Date?,
    val departureTime: Date?,
    val duration: Double?,
    val currency: String?,
    val totalPrice: Double?,
    val invoiceUrl: String?,
    val parkingPassUrl: String?,
    val cancelByTime: Date?,
    val isPaymentInfoUnavailable: Boolean,
    val transactionStatus: TransactionStatus?,
    val bookingType: BookingType = BookingType.CURRENT,
    val isAvpBooking : Boolean = false,
    val garageId: String?,
    val bookingTransactionId: String?,
    val parkingPaymentStatus: ParkingPaymentStatus? = null
) : Serializable

/**
 * When location is missing, the coordinate falls back to 0.0, 0.0 and the address parts are null.
 * garageId and bookingTransactionId are always null, and the defaults leave bookingType as
 * CURRENT, isAvpBooking false and parkingPaymentStatus null. isPaymentInfoUnavailable is true when
 * paymentInfo is null or empty.
 */
internal fun com.ixtatia.mbmobilesdk.service.transactions.domain.model.parking.ParkingTransaction.convertTo(): ParkingTransaction {
    return ParkingTransaction(
        spotName = this.location?.name,
        coordinate = GeoCoordinate(this.location?.latitude ?: 0.0, this.location?.longitude ?: 0.0),
        externalBookingId = this.externalBookingId,
        transactionId = this.transactionId?.toString(),
        ciamId = this.ciamId,
        address = Address.Factory.create(
            this.location?.city,
            this.location?.countryCode,
            postalCode = this.location?.postalCode,
            street = this.location?.address,
        ),
        arrivalTimeText = this.startDateTime.toString(),
        departureTimeText = this.stopDateTime.toString(),
        arrivalTime = this.startDateTime,
        departureTime = this.stopDateTime,
        duration = this.parkingDurationInMinutes?.toDouble(),
        currency =this.currency,
        totalPrice = this.grossPrice?.toDouble(),
        invoiceUrl = this.invoiceUrl,
        parkingPassUrl = this.confirmationUrl,
        cancelByTime = this.cancelByTime,
        isPaymentInfoUnavailable = this.paymentInfo.isNullOrEmpty(),
        transactionStatus = this.transactionStatus?.convertTo(),
        garageId = null,
        bookingTransactionId = null,
    )
}

/**
 * The source time strings are kept unchanged in the text fields, and their parsed Date forms are
 * set alongside them. parkingPaymentStatus comes only from the first paymentInfo entry, so an
 * empty or null list leaves it null. The caller chooses bookingType, which defaults to CURRENT.
 */
internal fun ParkingTransactions.convertToTransaction(bookingType: BookingType = BookingType.CURRENT): ParkingTransaction {
    return ParkingTransaction(
        spotName = parkingSpace?.parkingSpaceName,
        coordinate = GeoCoordinate(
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
        arrivalTimeText = startTime,
        departureTimeText = endTime,
        arrivalTime = startTime?.formatDate(),
        departureTime = endTime?.formatDate(),
        duration = duration?.toDouble(),
        currency =currency,
        totalPrice = price?.toDouble(),
        invoiceUrl = invoicePdfUrl,
        parkingPassUrl = confirmationPDFURL,
        cancelByTime = cancelByUTCTime?.formatDate(),
        isPaymentInfoUnavailable = paymentInfo.isNullOrEmpty(),
        transactionStatus = transactionStatus?.convertToTransaction(),
        bookingType = bookingType,
        isAvpBooking = isAvpBooking,
        garageId = parkingSpace?.garageId,
        bookingTransactionId = bookingInfo?.transactionId,
        parkingPaymentStatus = paymentInfo?.firstOrNull()?.paymentStatus?.convertTo()
    )
}

/**
 * Parses with TIME_FORMAT and reads the text as UTC, because the pattern holds no zone or offset
 * of its own.
 */
private fun String.formatDate(): Date = TimeUtils.Format.parseDate(TIME_FORMAT,this, TimeZone.getTimeZone("UTC"))

/**
 * The quoted T is matched literally. The pattern has no fractional seconds or zone field.
 */
private const val TIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ss"
