/*
 * Gson model of one charging station capability, made of a numeric id, its Name, its Type and an
 * optional string value. Both enums map the JSON strings through @SerializedName, and each
 * constant keeps the same string in its value property for code that needs the wire form.
 */
package com.ixtatia.mycar.wallbox.network.cscs.generated.models

import com.google.gson.annotations.SerializedName

data class ApiGetCapabilitiesResponse (
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: Name,
    @SerializedName("type")
    val type: Type,
    @SerializedName("value")
    val value: String? = null
) {

    /**
     * Values: ACCESS_PROTECTION,RFID_READER,RFID_LEARN,REMOTE_START_STOP_CAPABLE,CONNECTOR_UNLOCK,RESET
     */
    enum class Name(val value: kotlin.String){
        /**
         * Constant names, serialized names and value strings are identical, so renaming a constant
         * alone would leave the wire format unchanged.
         */
        @SerializedName(value = "ACCESS_PROTECTION") ACCESS_PROTECTION("ACCESS_PROTECTION"),
        @SerializedName(value = "RFID_READER") RFID_READER("RFID_READER"),
        @SerializedName(value = "RFID_LEARN") RFID_LEARN("RFID_LEARN"),
        @SerializedName(value = "REMOTE_START_STOP_CAPABLE") REMOTE_START_STOP_CAPABLE("REMOTE_START_STOP_CAPABLE"),
        @SerializedName(value = "CONNECTOR_UNLOCK") CONNECTOR_UNLOCK("CONNECTOR_UNLOCK"),
        @SerializedName(value = "RESET") RESET("RESET");

    }

    /**
     * Values: SUPPORTED,READABLE,WRITABLE,EXECUTABLE
     */
    enum class Type(val value: kotlin.String){
        /**
         * Each capability entry carries exactly one Type constant, so a single JSON entry names
         * one of these four kinds.
         */
        @SerializedName(value = "SUPPORTED") SUPPORTED("SUPPORTED"),
        @SerializedName(value = "READABLE") READABLE("READABLE"),
        @SerializedName(value = "WRITABLE") WRITABLE("WRITABLE"),
        @SerializedName(value = "EXECUTABLE") EXECUTABLE("EXECUTABLE");

    }

}
