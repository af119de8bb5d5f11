/*
 * Models one connector of a charging station model as read by Gson from JSON. Its plug type,
 * cable-or-socket format and live status are each held as a nested enum. Every property is
 * nullable and defaults to null, so a key missing from the payload leaves that property null.
 */
package com.ixtatia.mycar.wallbox.network.cscs.generated.models

import com.google.gson.annotations.SerializedName


/**
 * Gson fills each property from the JSON key named in its SerializedName annotation, not from the
 * Kotlin property name.
 */
data class ApiChargingStationModelDetailsV1EvsesInnerConnectorsInner (
    @SerializedName("id")
    val id: kotlin.Int? = null,

    @SerializedName("type")
    val type: Type? = null,

    @SerializedName("format")
    val format: Format? = null,

    @SerializedName("status")
    val status: Status? = null
) {

    /**
     *
     * Values: CABLE,SOCKET
     */
    enum class Format(val value: kotlin.String) {
        /**
         * Gson matches JSON text to a constant through SerializedName. The value property only
         * repeats that text for code that needs the string.
         */
        @SerializedName("CABLE") CABLE("CABLE"),
        @SerializedName("SOCKET") SOCKET("SOCKET")
    }

    /**
     *
     * Values: AVAILABLE,OCCUPIED,RESERVED,UNAVAILABLE,FAULTED,CHARGING,OFFLINE
     */
    enum class Status(val value: kotlin.String) {
        /**
         * A status string outside these seven names has no matching constant, so Gson yields null
         * for status.
         */
        @SerializedName("AVAILABLE") AVAILABLE("AVAILABLE"),
        @SerializedName("OCCUPIED") OCCUPIED("OCCUPIED"),
        @SerializedName("RESERVED") RESERVED("RESERVED"),
        @SerializedName("UNAVAILABLE") UNAVAILABLE("UNAVAILABLE"),
        @SerializedName("FAULTED") FAULTED("FAULTED"),
        @SerializedName("CHARGING") CHARGING("CHARGING"),
        @SerializedName("OFFLINE") OFFLINE("OFFLINE")
    }

    /**
     *
     * Values: TYPE_1_AC,TYPE_2_AC,GB_T_AC,CCS_1_DC,CHADEMO_DC,CCS_2_DC,GB_T_DC
     */
    enum class Type(val value: kotlin.String) {
        @SerializedName("TYPE_1_AC") TYPE_1_AC("TYPE_1_AC"),
        @SerializedName("TYPE_2_AC") TYPE_2_AC("TYPE_2_AC"),
        @SerializedName("GB_T_AC") GB_T_AC("GB_T_AC"),
        @SerializedName("CCS_1_DC") CCS_1_DC("CCS_1_DC"),
        @SerializedName("CHADEMO_DC") CHADEMO_DC("CHADEMO_DC"),
        @SerializedName("CCS_2_DC") CCS_2_DC("CCS_2_DC"),
        @SerializedName("GB_T_DC") GB_T_DC("GB_T_DC")
    }

}
