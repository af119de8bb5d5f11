/*
 * Models one connector of a single EVSE, read by Gson from JSON. The id, plug type and
 * cable-or-socket format are declared non-null with no default, while instance is optional and
 * defaults to null.
 */
package com.ixtatia.mycar.wallbox.network.cscs.generated.models

import com.google.gson.annotations.SerializedName


data class ApiChargingStationModelEvseV1ConnectorsInner (
    @SerializedName("id")
    val id: kotlin.Int,

    @SerializedName("type")
    val type: Type,

    @SerializedName("format")
    val format: Format,

    @SerializedName("instance")
    val instance: kotlin.String? = null
) {

    /**
     *
     * Values: CABLE,SOCKET
     */
    enum class Format(val value: kotlin.String) {
        @SerializedName("CABLE") CABLE("CABLE"),
        @SerializedName("SOCKET") SOCKET("SOCKET")
    }

    /**
     *
     * Values: TYPE_1_AC,TYPE_2_AC,GB_T_AC,CCS_1_DC,CHADEMO_DC,CCS_2_DC,GB_T_DC
     */
    enum class Type(val value: kotlin.String) {
        /**
         * Lists the same names as the model-details connector Type, yet is a distinct enum, so
         * converting between the two goes through value or name.
         */
        @SerializedName("TYPE_1_AC") TYPE_1_AC("TYPE_1_AC"),
        @SerializedName("TYPE_2_AC") TYPE_2_AC("TYPE_2_AC"),
        @SerializedName("GB_T_AC") GB_T_AC("GB_T_AC"),
        @SerializedName("CCS_1_DC") CCS_1_DC("CCS_1_DC"),
        @SerializedName("CHADEMO_DC") CHADEMO_DC("CHADEMO_DC"),
        @SerializedName("CCS_2_DC") CCS_2_DC("CCS_2_DC"),
        @SerializedName("GB_T_DC") GB_T_DC("GB_T_DC")
    }

}
