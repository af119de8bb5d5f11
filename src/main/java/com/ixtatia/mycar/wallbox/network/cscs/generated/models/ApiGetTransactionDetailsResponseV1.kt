package com.ixtatia.mycar.wallbox.network.cscs.generated.models

import com.google.gson.annotations.SerializedName

/**
 * Details about started transaction
 * @param transactionId Unique identifier of transaction
 * @param sessionStartedAt Start date and time of charging session
 * @param vehicle Vehicle
 * @param userId User identifier
 * @param status Status of transaction
 * @param sessionEndedAt Charging session end date and time
 * @param location Charging point location
 * @param sessionDuration Duration of charging session in hours
 * @param energyConsumption Energy consumption
 * @param price Price of the charging session
 * @param tax Calculated tax
 * @param amount Total amount
 * @param authenticationType Authentication method
 * @param token Authorization token
 * @param tokenUid Unique identifier of authorization token
 * @param evseId Unique identifier of EVSE
 * @param connectorId Unique identifier of connector
 * @param chargingProcessDetails Optional charging session details
 */

data class ApiGetTransactionDetailsResponseV1 (

    @SerializedName("transactionId")
    val transactionId: kotlin.String,

    @SerializedName("sessionStartedAt")
    val sessionStartedAt: java.time.ZonedDateTime,

    @SerializedName("vehicle")
    val vehicle: kotlin.String,

    @SerializedName("userId")
    val userId: kotlin.String,

    /* Status of transaction */
    @SerializedName("status")
    val status: ApiGetTransactionDetailsResponseV1.Status,

    @SerializedName("sessionEndedAt")
    val sessionEndedAt: java.time.ZonedDateTime? = null,

    @SerializedName("location")
    val location: kotlin.String? = null,

    @SerializedName("sessionDuration")
    val sessionDuration: kotlin.Double? = null,

    @SerializedName("energyConsumption")
    val energyConsumption: kotlin.Double? = null,

    @SerializedName("price")
    val price: kotlin.Double? = null,

    @SerializedName("tax")
    val tax: kotlin.Double? = null,

    @SerializedName("amount")
    val amount: kotlin.Double? = null,

    /* Authentication method */
    @SerializedName("authenticationType")
    val authenticationType: ApiGetTransactionDetailsResponseV1.AuthenticationType? = null,

    @SerializedName("token")
    val token: kotlin.String? = null,

    @SerializedName("tokenUid")
    val tokenUid: kotlin.String? = null,

    @SerializedName("evseId")
    val evseId: kotlin.Int? = null,

    @SerializedName("connectorId")
    val connectorId: kotlin.Int? = null,

    @SerializedName("chargingProcessDetails")
    val chargingProcessDetails: kotlin.collections.List<ApiChargingProcessDetailsV1>? = null

) {

    /**
    * Status of transaction
    *
    * Values: IN_PROGRESS,FINISHED
    */
    
    enum class Status(val value: kotlin.String) {
        @SerializedName("IN_PROGRESS") IN_PROGRESS("IN_PROGRESS"),
        /**
         * A new server status needs a constant here; until then it arrives as null.
         */
        @SerializedName("FINISHED") FINISHED("FINISHED");
    }

    /**
    * Authentication method
    *
    * Values: CENTRAL,EMAID,ISO14443,ISO15693,KEY_CODE,LOCAL,MAC_ADDRESS,NO_AUTHORIZATION
    */
    
    enum class AuthenticationType(val value: kotlin.String) {
        @SerializedName("CENTRAL") CENTRAL("CENTRAL"),
        @SerializedName("EMAID") EMAID("EMAID"),
        @SerializedName("ISO14443") ISO14443("ISO14443"),
        @SerializedName("ISO15693") ISO15693("ISO15693"),
        @SerializedName("KEY_CODE") KEY_CODE("KEY_CODE"),
        @SerializedName("LOCAL") LOCAL("LOCAL"),
        @SerializedName("MAC_ADDRESS") MAC_ADDRESS("MAC_ADDRESS"),
        @SerializedName("NO_AUTHORIZATION") NO_AUTHORIZATION("NO_AUTHORIZATION");
    }

}
