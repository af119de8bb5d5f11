package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

/**
 * Model for getting the parking transaction details.
 * @param startDateTime Start date of a parking transaction
 * @param stopDateTime Stop date of a parking transaction
 * @param currency Currency code of the parking transaction price
 * @param grossPrice Gross price of a parking transaction
 * @param parkingDurationInMinutes Parking duration in minutes
 * @param transactionId Id of the parking transaction
 * @param invoiceUrl Url of the transaction's invoice
 * @param invoiceId Id of the transaction's invoice
 * @param externalBookingId External id of the booking
 * @param confirmationUrl Url of the confirmation
 * @param ciamId Users CIAM Id
 * @param carIdentificationId Vehicle identification id
 * @param cancelByUtcTime Latest datetime in UTC time when cancellation is possible
 * @param cancelByTime Latest datetime when cancellation is possible
 * @param bookingTimeUtc Creation datetime of the booking in UTC time.
 */

data class ApiParkingTransaction (

    @SerializedName("startDateTime")
    val startDateTime: java.time.OffsetDateTime? = null,

    @SerializedName("stopDateTime")
    val stopDateTime: java.time.OffsetDateTime? = null,

    @SerializedName("currency")
    val currency: kotlin.String? = null,

    @SerializedName("location")
    val location: ApiTransactionLocation? = null,

    @SerializedName("grossPrice")
    val grossPrice: java.math.BigDecimal? = null,

    @SerializedName("parkingDurationInMinutes")
    val parkingDurationInMinutes: java.math.BigDecimal? = null,

    @SerializedName("transactionStatus")
    val transactionStatus: TransactionStatus? = null,

    @SerializedName("transactionId")
    val transactionId: java.math.BigDecimal? = null,

    @SerializedName("invoiceUrl")
    val invoiceUrl: kotlin.String? = null,

    @SerializedName("invoiceId")
    val invoiceId: kotlin.String? = null,

    @SerializedName("externalBookingId")
    val externalBookingId: kotlin.String? = null,

    @SerializedName("confirmationUrl")
    val confirmationUrl: kotlin.String? = null,

    @SerializedName("ciamId")
    val ciamId: kotlin.String? = null,

    @SerializedName("carIdentificationId")
    val carIdentificationId: kotlin.String? = null,

    @SerializedName("carIdentificationType")
    val carIdentificationType: CarIdentificationType? = null,

    @SerializedName("cancelByUtcTime")
    val cancelByUtcTime: java.time.OffsetDateTime? = null,

    @SerializedName("cancelByTime")
    val cancelByTime: java.time.OffsetDateTime? = null,

    @SerializedName("bookingTimeUtc")
    val bookingTimeUtc: java.time.OffsetDateTime? = null,

    @SerializedName("paymentInfo")
    val paymentInfo: kotlin.collections.List<ApiPaymentInfo>? = null

) {

    /**
     * Values: LICENSE_MINUS_PLATE,UHF
     */
    enum class CarIdentificationType(val value: kotlin.String) {
        /**
         * Gson reads and writes this constant as "LICENSE-PLATE", which a Kotlin identifier cannot
         * hold, so without the annotation the wire value would never match. Gson does not use the
         * value property; keep both strings equal.
         */
        @SerializedName("LICENSE-PLATE")
        LICENSE_MINUS_PLATE("LICENSE-PLATE"),
        /**
         * Annotated like its sibling so both constants map by the same rule. With Gson's enum
         * adapter, a string matching neither becomes a null carIdentificationType.
         */
        @SerializedName("UHF")
        UHF("UHF")
    }
    /**
     * Values: BOOKED,CANCELLED,ONGOING,ENDED,INITIATED
     */
    enum class TransactionStatus(val value: kotlin.String) {
        /**
         * Gson maps statuses by these annotation strings, not by the constant names, so renaming a
         * constant leaves the JSON unchanged. An unlisted status from the server becomes a null
         * transactionStatus.
         */
        @SerializedName("BOOKED")
        BOOKED("BOOKED"),
        @SerializedName("CANCELLED")
        CANCELLED("CANCELLED"),
        @SerializedName("ONGOING")
        ONGOING("ONGOING"),
        @SerializedName("ENDED")
        ENDED("ENDED"),
        @SerializedName("INITIATED")
        INITIATED("INITIATED")
    }
}
