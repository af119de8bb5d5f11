/*
 * Holds one charging-session event as read from or written to JSON by Gson, with each property
 * bound to its JSON key through @SerializedName. Every field is nullable and defaults to null, so
 * callers must null-check each value before use.
 */
package com.ixtatia.mycar.wallbox.network.cscs.generated.models

import com.google.gson.annotations.SerializedName

data class ApiChargingSessionDetailsV1 (

    @SerializedName("id")
    val id: kotlin.String? = null,
    @SerializedName("chargingStationId")
    val chargingStationId: kotlin.String? = null,
    @SerializedName("eventType")
    val eventType: EventType? = null,
    @SerializedName("evseId")
    val evseId: kotlin.String? = null,
    @SerializedName("tokenId")
    val tokenId: kotlin.String? = null,
    @SerializedName("locationId")
    val locationId: kotlin.String? = null,
    @SerializedName("sessionId")
    val sessionId: kotlin.String? = null,
    @SerializedName("timestamp")
    val timestamp: java.time.ZonedDateTime? = null,
    @SerializedName("createdAt")
    val createdAt: java.time.ZonedDateTime? = null,
    @SerializedName("meterStart")
    val meterStart: kotlin.Long? = null,
    @SerializedName("meterEnd")
    val meterEnd: kotlin.Long? = null
) {

    enum class EventType(val value: kotlin.String){
        @SerializedName("Initiating") INITIATING("Initiating"),
        @SerializedName("Starting") STARTING("Starting"),
        @SerializedName("Started") STARTED("Started"),
        @SerializedName("Failed") FAILED("Failed"),
        @SerializedName("Updated") UPDATED("Updated"),
        @SerializedName("Ending") ENDING("Ending"),
        @SerializedName("Ended") ENDED("Ended");
    }
}
