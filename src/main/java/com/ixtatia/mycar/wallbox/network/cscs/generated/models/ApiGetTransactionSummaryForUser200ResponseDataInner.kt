/*
 * Holds one charging-session record from a transaction summary response, which Gson fills from
 * JSON whose keys match each @SerializedName. Timestamps, identifiers, session duration and energy
 * are declared non-null. Charging duration, price, currency, live charging state and address
 * default to null. The three nested enums turn fixed string codes into constants, and each
 * constant repeats its code in value so it can be sent or shown exactly as the server spells it.
 */
package com.ixtatia.mycar.wallbox.network.cscs.generated.models

import com.google.gson.annotations.SerializedName

/**
*
* @param chargingStationId ID of charging station
* @param csmsId ID assigned by CSMS
* @param sessionDuration duration of the session
* @param energyConsumption energy consumed during session
* @param chargingDuration duration between starting charging and ending it
* @param amount price of the session
* @param currency price currency
*/
data class ApiGetTransactionSummaryForUser200ResponseDataInner (

    @SerializedName("chargingStationId")
    val chargingStationId: kotlin.String,

    @SerializedName("transactionId")
    val transactionId: kotlin.String,

    @SerializedName("csmsId")
    val csmsId: kotlin.String,

    @SerializedName("sessionStartedAt")
    val sessionStartedAt: java.time.ZonedDateTime,

    @SerializedName("sessionEndedAt")
    val sessionEndedAt: java.time.ZonedDateTime,

    @SerializedName("sessionDuration")
    val sessionDuration: kotlin.Int,

    @SerializedName("energyConsumption")
    val energyConsumption: kotlin.Number,

    @SerializedName("authenticationTokenId")
    val authenticationTokenId: kotlin.String,

    @SerializedName("authenticationType")
    val authenticationType: ApiGetTransactionSummaryForUser200ResponseDataInner.AuthenticationType,

    @SerializedName("userId")
    val userId: kotlin.String,

    @SerializedName("status")
    val status: ApiGetTransactionSummaryForUser200ResponseDataInner.Status,

    @SerializedName("connectorId")
    val connectorId: kotlin.Int,

    @SerializedName("evseId")
    val evseId: kotlin.Int,

    @SerializedName("chargingDuration")
    val chargingDuration: kotlin.Int? = null,

    @SerializedName("amount")
    val amount: kotlin.Number? = null,

    @SerializedName("currency")
    val currency: kotlin.String? = null,

    @SerializedName("chargingState")
    val chargingState: ChargingState? = null,

    @SerializedName("address")
    val address: ApiAddress? = null

) {

    
    // Live state of the connector during a session, held apart from Status, and null when the
    // response omits it. Gson picks a constant by its @SerializedName, so a code not listed here
    // is read as null rather than failing the parse.
    enum class ChargingState(val value: kotlin.String) {
        @SerializedName("CHARGING")
        CHARGING("CHARGING"),
        @SerializedName("EV_CONNECTED")
        EV_CONNECTED("EV_CONNECTED"),
        @SerializedName("SUSPENDED_EV")
        SUSPENDED_EV("SUSPENDED_EV"),
        @SerializedName("SUSPENDED_EVSE")
        SUSPENDED_EVSE("SUSPENDED_EVSE"),
        @SerializedName("IDLE")
        IDLE("IDLE");
    }

    
    // How the session was authorised. To add a code, put the same wire string in both the
    // annotation and value; otherwise parsing and value disagree.
    enum class AuthenticationType(val value: kotlin.String) {
        @SerializedName("CENTRAL")
        CENTRAL("CENTRAL"),
        @SerializedName("EMAID")
        EMAID("EMAID"),
        @SerializedName("ISO14443")
        ISO14443("ISO14443"),
        @SerializedName("ISO15693")
        ISO15693("ISO15693"),
        @SerializedName("KEY_CODE")
        KEY_CODE("KEY_CODE"),
        @SerializedName("LOCAL")
        LOCAL("LOCAL"),
        @SerializedName("MAC_ADDRESS")
        MAC_ADDRESS("MAC_ADDRESS"),
        @SerializedName("NO_AUTHORIZATION")
        NO_AUTHORIZATION("NO_AUTHORIZATION");
    }

    
    // Overall session lifecycle, with only two codes. It comes from a separate JSON key from
    // chargingState, so the code never checks the two against each other.
    enum class Status(val value: kotlin.String) {
        @SerializedName("IN_PROGRESS")
        IN_PROGRESS("IN_PROGRESS"),
        @SerializedName("FINISHED")
        FINISHED("FINISHED");
    }

}
