/*
 * Models one connector of an EVSE as Gson reads it: id, status, a zoned timestamp, plug type and
 * availability. Status and type become enum constants, while availability is kept as raw text.
 * Every field defaults to null, so a missing key leaves it null.
 */
package com.ixtatia.mycar.wallbox.network.cscs.generated.models

import com.google.gson.annotations.SerializedName
import java.time.ZonedDateTime

data class ApiChargingStationEvseV1ConnectorsInner(
        @SerializedName("id")
        val id: Int? = null,
        @SerializedName("status")
        val status: Status? = null,
        @SerializedName("timestamp")
        val timestamp: ZonedDateTime? = null,
        @SerializedName("type")
        val type: Type? = null,
        @SerializedName("availability")
        val availability: String? = null
) {

    /**
     * Unlike the EVSE charging state, these wire values are upper case, so "OCCUPIED" maps to
     * OCCUPIED.
     */
    enum class Status(val value: String) {
        @SerializedName(value = "AVAILABLE") AVAILABLE("AVAILABLE"),
        @SerializedName(value = "OCCUPIED") OCCUPIED("OCCUPIED"),
        @SerializedName(value = "RESERVED") RESERVED("RESERVED"),
        @SerializedName(value = "UNAVAILABLE") UNAVAILABLE("UNAVAILABLE"),
        @SerializedName(value = "FAULTED") FAULTED("FAULTED"),
        @SerializedName(value = "CHARGING") CHARGING("CHARGING"),
        @SerializedName(value = "OFFLINE") OFFLINE("OFFLINE");
    }

    /**
     * Each name pairs a plug standard with AC or DC, so "CCS_2_DC" becomes CCS_2_DC; value repeats
     * the same string for code that needs the wire text.
     */
    enum class Type(val value: String) {
        @SerializedName(value = "TYPE_1_AC") TYPE_1_AC("TYPE_1_AC"),
        @SerializedName(value = "TYPE_2_AC") TYPE_2_AC("TYPE_2_AC"),
        @SerializedName(value = "GB_T_AC") GB_T_AC("GB_T_AC"),
        @SerializedName(value = "CCS_1_DC") CCS_1_DC("CCS_1_DC"),
        @SerializedName(value = "CHADEMO_DC") CHADEMO_DC("CHADEMO_DC"),
        @SerializedName(value = "CCS_2_DC") CCS_2_DC("CCS_2_DC"),
        @SerializedName(value = "GB_T_DC") GB_T_DC("GB_T_DC");
    }

}
