package com.ixtatia.ris.enterprise.mymap.domain.parking.model

import com.ixtatia.mycar.mapproviderapi.abstraction.GeoCoordinate
import com.ixtatia.mycar.mapproviderapi.address.Address
import java.io.Serializable
import java.util.Date

/**
 * Java serialization fails unless every non-null property value, including coordinate and address,
 * is Serializable. garageId and bookingTransactionId come after defaulted parameters, so callers
 * that omit the defaults must pass them by name.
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
