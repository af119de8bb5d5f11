package com.ixtatia.mbmobilesdk.network.generated.bffv3.models

import com.google.gson.annotations.SerializedName

/**
 * Represents the status of a specific charging contract RFID card.
 * @param cardNumber Card number of the RFID card.
 */
data class ApiChargingContractRfidCard (

    @SerializedName("status")
    val status: Status,

    @SerializedName("cardNumber")
    val cardNumber: kotlin.String? = null

) {

    /**
    * Value  Describes to which status the rfid card was assigned.
    *
    * Values: ACTIVE,ORDERED,IN_SHIPPING,LOCKED,TERMINATED,ORDER_CLOSED,ORDER_CANCELLED,ORDER_NOT_DELIVERED,UNKNOWN
    */
    enum class Status(val value: kotlin.String) {

        @SerializedName("ACTIVE") ACTIVE("ACTIVE"),
        @SerializedName("ORDERED") ORDERED("ORDERED"),
        @SerializedName("IN_SHIPPING") IN_SHIPPING("IN_SHIPPING"),
        @SerializedName("LOCKED") LOCKED("LOCKED"),
        @SerializedName("TERMINATED") TERMINATED("TERMINATED"),
        @SerializedName("ORDER_CLOSED") ORDER_CLOSED("ORDER_CLOSED"),
        @SerializedName("ORDER_CANCELLED") ORDER_CANCELLED("ORDER_CANCELLED"),
        @SerializedName("ORDER_NOT_DELIVERED") ORDER_NOT_DELIVERED("ORDER_NOT_DELIVERED"),
        @SerializedName("UNKNOWN") UNKNOWN("UNKNOWN");

    }

}
