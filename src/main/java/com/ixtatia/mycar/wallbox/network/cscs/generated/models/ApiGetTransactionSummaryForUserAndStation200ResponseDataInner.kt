package com.ixtatia.mycar.wallbox.network.cscs.generated.models

import com.google.gson.annotations.SerializedName
import java.time.ZonedDateTime

/**
* 
* @param chargingStationId The ID of the charging station.
* @param transactionId The ID of the charging transaction.
* @param sessionStartedAt The timestamp indicating when the session started.
* @param sessionEndedAt The timestamp indicating when the session ended.
* @param sessionDuration The duration of the session.
* @param energyConsumption The electrical energy consumption of the session.
* @param authenticationTokenId The identifier of the authentication token used for the session.
* @param authenticationType Authentication Type
* @param userId The identifier of the user of the session.
* @param chargingState Charging State
* @param status Status
* @param connectorId The ID of the charging connector used.
* @param chargingDuration The charging duration of the session.
* @param amount The amount of the session.
* @param currency The currency of the amount.
*/

data class ApiGetTransactionSummaryForUserAndStation200ResponseDataInner (

    @SerializedName("chargingStationId")
    val chargingStationId: kotlin.String,

    @SerializedName("transactionId")
    val transactionId: kotlin.String,

    @SerializedName("sessionStartedAt")
    val sessionStartedAt: ZonedDateTime,

    @SerializedName("sessionEndedAt")
    val sessionEndedAt: ZonedDateTime,

    @SerializedName("sessionDuration")
    val sessionDuration: kotlin.Int,

    @SerializedName("energyConsumption")
    val energyConsumption: kotlin.Number,

    @SerializedName("authenticationTokenId")
    val authenticationTokenId: kotlin.String,

    @SerializedName("authenticationType")
    val authenticationType: AuthenticationType,

    @SerializedName("userId")
    val userId: kotlin.String,

    @SerializedName("chargingState")
    val chargingState: ChargingState,

    @SerializedName("status")
    val status: Status,

    @SerializedName("connectorId")
    val connectorId: kotlin.Int,

    @SerializedName("chargingDuration")
    val chargingDuration: kotlin.Int? = null,

    @SerializedName("amount")
    val amount: kotlin.Number? = null,

    @SerializedName("currency")
    val currency: kotlin.String? = null

) {

    /**
    * Authentication Type
    * Values: CENTRAL,EMAID,ISO14443,ISO15693,KEY_CODE,LOCAL,MAC_ADDRESS,NO_AUTHORIZATION
    */
    enum class AuthenticationType(val value: kotlin.String) {
        /**
         * Gson matches JSON by the SerializedName string, not by the constant name. The value
         * field repeats that string, so the two must stay identical. A string the server sends
         * that isn't listed here becomes null rather than throwing, even though authenticationType
         * is declared non-null.
         */
        @SerializedName(value = "CENTRAL") CENTRAL("CENTRAL"),
        @SerializedName(value = "EMAID") EMAID("EMAID"),
        @SerializedName(value = "ISO14443") ISO14443("ISO14443"),
        @SerializedName(value = "ISO15693") ISO15693("ISO15693"),
        @SerializedName(value = "KEY_CODE") KEY_CODE("KEY_CODE"),
        @SerializedName(value = "LOCAL") LOCAL("LOCAL"),
        @SerializedName(value = "MAC_ADDRESS") MAC_ADDRESS("MAC_ADDRESS"),
        @SerializedName(value = "NO_AUTHORIZATION") NO_AUTHORIZATION("NO_AUTHORIZATION")
    }
    /**
    * Charging State
    * Values: CHARGING,EV_CONNECTED,SUSPENDED_EV,SUSPENDED_EVSE,IDLE
    */
    enum class ChargingState(val value: kotlin.String) {
        /**
         * Gson maps these constants by their SerializedName string, not by ordinal, so reordering
         * them leaves the JSON unchanged. An unknown charging state from the server deserializes
         * to null.
         */
        @SerializedName(value = "CHARGING") CHARGING("CHARGING"),
        @SerializedName(value = "EV_CONNECTED") EV_CONNECTED("EV_CONNECTED"),
        @SerializedName(value = "SUSPENDED_EV") SUSPENDED_EV("SUSPENDED_EV"),
        @SerializedName(value = "SUSPENDED_EVSE") SUSPENDED_EVSE("SUSPENDED_EVSE"),
        @SerializedName(value = "IDLE") IDLE("IDLE")
    }
    /**
    * Status
    * Values: IN_PROGRESS,FINISHED
    */
    enum class Status(val value: kotlin.String) {
        /**
         * Any status other than these two arrives as null in the non-null status field, because
         * Gson sets fields reflectively and skips Kotlin's null checks.
         */
        @SerializedName(value = "IN_PROGRESS") IN_PROGRESS("IN_PROGRESS"),
        @SerializedName(value = "FINISHED") FINISHED("FINISHED")
    }
}
