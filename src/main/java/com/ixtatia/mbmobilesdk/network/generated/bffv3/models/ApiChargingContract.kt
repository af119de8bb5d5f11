/*
 * Gson model of a charging contract. It has a required status and reason, each an enum nested
 * below, and required lists of RFID cards and contract packages. The rest are optional:
 * identifiers, an end date, a disclaimer, and light and dark banner URLs. Each enum constant
 * carries its JSON name twice, in the SerializedName annotation and in the value property, so the
 * text on the wire and the value text match.
 */
package com.ixtatia.mbmobilesdk.network.generated.bffv3.models

import com.google.gson.annotations.SerializedName

data class ApiChargingContract (

    @SerializedName("status")
    val status: ApiChargingContract.Status,

    @SerializedName("reason")
    val reason: ApiChargingContract.Reason,

    @SerializedName("rfidCards")
    val rfidCards: kotlin.collections.List<ApiChargingContractRfidCard>,

    @SerializedName("contractPackages")
    val contractPackages: kotlin.collections.List<ApiChargingContractPackage>,

    @SerializedName("contractId")
    val contractId: kotlin.String? = null,

    @SerializedName("contractEndDate")
    val contractEndDate: java.time.OffsetDateTime? = null,

    @SerializedName("merchantId")
    val merchantId: kotlin.String? = null,

    @SerializedName("paymentId")
    val paymentId: kotlin.String? = null,

    @SerializedName("disclaimer")
    val disclaimer: kotlin.String? = null,
    /* The banner url for light mode. */
    @SerializedName("bannerUrl")
    val bannerUrl: kotlin.String? = null,
    /* The banner url for dark mode. */
    @SerializedName("darkModeBannerUrl")
    val darkModeBannerUrl: kotlin.String? = null

) {

    /**
     * Values: ACTIVE,LOCKED,UNKNOWN
     */
    enum class Status(val value: kotlin.String){

        /**
         * Unlike ApiActivity, this enum has no toString override and no encode or decode helpers,
         * so code that needs the JSON text reads value directly.
         */
        @SerializedName("ACTIVE") ACTIVE("ACTIVE"),
        @SerializedName("LOCKED") LOCKED("LOCKED"),
        @SerializedName("UNKNOWN") UNKNOWN("UNKNOWN");

    }

    /**
     * Values: MISSING_PAYMENT,EXPIRED_PAYMENT,ACCOUNT_LOCKED,OUTSTANDING_PAYMENT,CONTRACT_IN_TERMINATE,ADMIN_LOCKED,NO_REASON,CONTACT_ADMIN,UNKNOWN
     */
    enum class Reason(val value: kotlin.String){

        /**
         * For each constant, the JSON name and the value are the same text. For example,
         * CONTRACT_IN_TERMINATE is written to JSON as "CONTRACT_IN_TERMINATE".
         */
        @SerializedName("MISSING_PAYMENT") MISSING_PAYMENT("MISSING_PAYMENT"),
        @SerializedName("EXPIRED_PAYMENT") EXPIRED_PAYMENT("EXPIRED_PAYMENT"),
        @SerializedName("ACCOUNT_LOCKED") ACCOUNT_LOCKED("ACCOUNT_LOCKED"),
        @SerializedName("OUTSTANDING_PAYMENT") OUTSTANDING_PAYMENT("OUTSTANDING_PAYMENT"),
        @SerializedName("CONTRACT_IN_TERMINATE") CONTRACT_IN_TERMINATE("CONTRACT_IN_TERMINATE"),
        @SerializedName("ADMIN_LOCKED") ADMIN_LOCKED("ADMIN_LOCKED"),
        @SerializedName("NO_REASON") NO_REASON("NO_REASON"),
        @SerializedName("CONTACT_ADMIN") CONTACT_ADMIN("CONTACT_ADMIN"),
        @SerializedName("UNKNOWN") UNKNOWN("UNKNOWN");

    }


}
