package com.ixtatia.mmparkinglib.transaction.response

import com.ixtatia.mmparkinglib.offstreet.network.response.ParkingSpace
import com.google.gson.annotations.SerializedName

/**
 * One parking transaction: times, price, the garage booked, its payments and documents.
 */
data class ParkingTransactions(
    @SerializedName("transactionId") val transactionId: String?,
    @SerializedName("ciamId") val ciamId: String?,
    @SerializedName("transactionStatus") val transactionStatus: String?,
    @SerializedName("startTime") val startTime: String?,
    @SerializedName("endTime") val endTime: String?,
    @SerializedName("price") val price: String?,
    @SerializedName("currency") val currency: String?,
    @SerializedName("applicationName") val applicationName: String? = null,
    @SerializedName("bookingTimeUtc") val bookingTimeUtc: String? = null,
    @SerializedName("cancelByLocalTime") val cancelByLocalTime: String? = null,
    @SerializedName("cancelByUTCTime") val cancelByUTCTime: String? = null,
    @SerializedName("duration") val duration: Int? = null,
    @SerializedName("startTimeLocal") val startTimeLocal: String? = null,
    @SerializedName("endTimeLocal") val endTimeLocal: String? = null,
    @SerializedName("externalBookingId") val externalBookingId: String? = null,
    @SerializedName("parkingSpace") val parkingSpace: ParkingSpace? = null,
    @SerializedName("paymentInfo") val paymentInfo: List<PaymentInfo>? = null,
    @SerializedName("isAvpBooking") val isAvpBooking: Boolean = false,
    @SerializedName("invoicePdfUrl") val invoicePdfUrl: String? = null,
    @SerializedName("confirmationPDFURL") val confirmationPDFURL: String? = null,
    @SerializedName("bookingInfo") val bookingInfo: BookingInfo? = null
)

/** A payment of a transaction and how it stands. */
data class PaymentInfo(
    @SerializedName("paymentStatus") val paymentStatus: com.ixtatia.mmparkinglib.transaction.enums.PaymentStatus?
) : java.io.Serializable

/** The booking a transaction belongs to. */
data class BookingInfo(
    @SerializedName("transactionId") val transactionId: String?
)
