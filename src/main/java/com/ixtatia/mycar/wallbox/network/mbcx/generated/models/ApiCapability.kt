/*
 * Gson model of one capability: a numeric id, a name and a type taken from fixed enum sets, and a
 * value that is always carried as a string whatever the type.
 */
package com.ixtatia.mycar.wallbox.network.mbcx.generated.models

import com.google.gson.annotations.SerializedName

/**
 * @param value Value of the capability as string
 */
data class ApiCapability (
        @SerializedName("id") val id: Int,
        @SerializedName("name") val name: ApiCapability.Name,
        @SerializedName("type") val type: ApiCapability.Type,
        @SerializedName("value") val value: String
){

    /**
     * Values: ACCESS_PROTECTION,RFID_READER,RFID_LEARN,REMOTE_START_STOP_CAPABLE,CONNECTOR_UNLOCK,RESET
     */
    enum class Name(val value: String) {
        /**
         * Each constant's SerializedName and value equal its own name, so the JSON text maps
         * straight to the constant and is written back unchanged, while an unlisted name parses to
         * null.
         */
        @SerializedName("ACCESS_PROTECTION") ACCESS_PROTECTION("ACCESS_PROTECTION"),
        @SerializedName("RFID_READER") RFID_READER("RFID_READER"),
        @SerializedName("RFID_LEARN") RFID_LEARN("RFID_LEARN"),
        @SerializedName("REMOTE_START_STOP_CAPABLE") REMOTE_START_STOP_CAPABLE("REMOTE_START_STOP_CAPABLE"),
        @SerializedName("CONNECTOR_UNLOCK") CONNECTOR_UNLOCK("CONNECTOR_UNLOCK"),
        @SerializedName("RESET") RESET("RESET");
    }
    /**
     * Values: SUPPORTED,READABLE,WRITABLE,EXECUTABLE
     */
    enum class Type(val value: String) {
        /**
         * Same mapping as Name: the SerializedName picks the constant on read and write, and an
         * unlisted string yields null.
         */
        @SerializedName("SUPPORTED") SUPPORTED("SUPPORTED"),
        @SerializedName("READABLE") READABLE("READABLE"),
        @SerializedName("WRITABLE") WRITABLE("WRITABLE"),
        @SerializedName("EXECUTABLE") EXECUTABLE("EXECUTABLE");
    }
}
