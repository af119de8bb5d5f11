/*
 * Gson model of a session as the session endpoints return it: id, poolId and stationId are
 * non-null Kotlin types, and every other field defaults to null. This class has no no-argument
 * constructor, so Gson builds it without calling the Kotlin constructor. A reply that lacks a
 * required field can therefore still leave that field null at runtime.
 */
package com.ixtatia.mystar.chargingstationsapi.generated.session.models

import com.google.gson.annotations.SerializedName

/**
 * The vehicle's current charging session.
 */
data class ApiChargingSessionCurrentState(
    @SerializedName("id")
    val id: kotlin.String,

    @SerializedName("poolId")
    val poolId: kotlin.String,

    @SerializedName("stationId")
    val stationId: kotlin.String,

    @SerializedName("cpoEvseId")
    val cpoEvseId: kotlin.String? = null,

    @SerializedName("state")
    val state: State? = null,

    @SerializedName("grossPrice")
    val grossPrice: kotlin.Float? = null,

    @SerializedName("totalEnergyInKWh")
    val totalEnergyInKWh: kotlin.Float? = null,

    @SerializedName("stationName")
    val stationName: kotlin.String? = null,

    @SerializedName("cpoName")
    val cpoName: kotlin.String? = null,

    @SerializedName("stationAddress")
    val stationAddress: kotlin.String? = null,

    @SerializedName("providerSessionId")
    val providerSessionId: kotlin.String? = null,

    @SerializedName("errorCode")
    val errorCode: ApiErrorCode? = null,

    @SerializedName("providerName")
    val providerName: ApiProviderName? = null
) {
    enum class State(val value: kotlin.String) {
        @SerializedName("PENDING") PENDING("PENDING"),
        @SerializedName("STARTED") STARTED("STARTED"),
        @SerializedName("WAITING_FOR_USER") WAITING_FOR_USER("WAITING_FOR_USER"),
        @SerializedName("STOPPING") STOPPING("STOPPING"),
        @SerializedName("STOPPED") STOPPED("STOPPED"),
        @SerializedName("COMPLETED") COMPLETED("COMPLETED"),
        @SerializedName("FAILED") FAILED("FAILED");

        /**
         * toString gives the wire string, so STOPPED.toString() is "STOPPED", the same text as in
         * the JSON.
         */
        override fun toString(): kotlin.String = value
    }
}
