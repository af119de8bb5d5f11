/*
 * Lists the codes that ApiChargingSessionCurrentState.errorCode can hold. Each constant's value
 * equals its @SerializedName, so reading and writing use one string. Gson matches that string
 * exactly and case-sensitively, so "cpoerror" is not read as CPOError.
 */
package com.ixtatia.mystar.chargingstationsapi.generated.session.models

import com.google.gson.annotations.SerializedName

/**
 * Why a charging session failed to start or stop; ERROR for a code this client does not know.
 */
enum class ApiErrorCode(val value: kotlin.String) {
    /**
     * The first four codes concern authorization and the EvcoId named in them.
     */
    @SerializedName("UnauthorizedAccess") UnauthorizedAccess("UnauthorizedAccess"),
    @SerializedName("InvalidEvcoId") InvalidEvcoId("InvalidEvcoId"),
    @SerializedName("LockedEvcoId") LockedEvcoId("LockedEvcoId"),
    @SerializedName("ExpiredEvcoId") ExpiredEvcoId("ExpiredEvcoId"),
    /**
     * UnknownEvseId through StationReservedForOtherUser each name an EVSE, session or station that
     * cannot be used.
     */
    @SerializedName("UnknownEvseId") UnknownEvseId("UnknownEvseId"),
    @SerializedName("InvalidSessionId") InvalidSessionId("InvalidSessionId"),
    @SerializedName("CPOError") CPOError("CPOError"),
    @SerializedName("EVSEAlreadyInUse") EVSEAlreadyInUse("EVSEAlreadyInUse"),
    @SerializedName("EVSEOutOfService") EVSEOutOfService("EVSEOutOfService"),
    @SerializedName("PaymentError") PaymentError("PaymentError"),
    @SerializedName("StationReservedForOtherUser") StationReservedForOtherUser("StationReservedForOtherUser"),
    /**
     * FailedToStart and FailedToStop pair with the start and stop calls of the session service.
     */
    @SerializedName("FailedToStart") FailedToStart("FailedToStart"),
    @SerializedName("FailedToStop") FailedToStop("FailedToStop"),
    @SerializedName("CustomerNotRegistered") CustomerNotRegistered("CustomerNotRegistered"),
    @SerializedName("OtherActiveSession") OtherActiveSession("OtherActiveSession"),
    @SerializedName("UnknownMarket") UnknownMarket("UnknownMarket"),
    @SerializedName("VehicleNotConnected") VehicleNotConnected("VehicleNotConnected"),
    @SerializedName("BMSError") BMSError("BMSError"),
    @SerializedName("EmergencyButtonPressed") EmergencyButtonPressed("EmergencyButtonPressed"),
    @SerializedName("InvalidDate") InvalidDate("InvalidDate"),
    @SerializedName("PreviousUnpaidBills") PreviousUnpaidBills("PreviousUnpaidBills"),
    /**
     * The codes from ResourceNotFound to IFChargingError name generic server, timeout, provider or
     * charging-state failures.
     */
    @SerializedName("ResourceNotFound") ResourceNotFound("ResourceNotFound"),
    @SerializedName("RequestTimedOut") RequestTimedOut("RequestTimedOut"),
    @SerializedName("InternalServerError") InternalServerError("InternalServerError"),
    @SerializedName("UnknownProviderError") UnknownProviderError("UnknownProviderError"),
    @SerializedName("InvalidChargingStateError") InvalidChargingStateError("InvalidChargingStateError"),
    @SerializedName("IFChargingError") IFChargingError("IFChargingError"),
    /**
     * Gson picks ERROR only for the exact string ERROR; its enum adapter gives null for any string
     * not listed here.
     */
    @SerializedName("ERROR") ERROR("ERROR");

    /**
     * toString returns the JSON name, so OtherActiveSession.toString() is "OtherActiveSession".
     */
    override fun toString(): kotlin.String = value
}
