/*
 * Lists the connector states as JSON strings. Gson reads and writes them by the annotated names,
 * while encode and decode convert by hand through toString, which returns the value string rather
 * than the constant name.
 */
package com.ixtatia.mycar.wallbox.network.mbcx.generated.models

import com.google.gson.annotations.SerializedName

enum class ApiConnectorStatus(val value: String) {
    @SerializedName("AVAILABLE")
    ConnectorStatusAvailable("AVAILABLE"),
    @SerializedName("OCCUPIED")
    ConnectorStatusOccupied("OCCUPIED"),
    @SerializedName("RESERVED")
    ConnectorStatusReserved("RESERVED"),
    @SerializedName("UNAVAILABLE")
    ConnectorStatusUnavailable("UNAVAILABLE"),
    @SerializedName("FAULTED")
    ConnectorStatusFaulted("FAULTED"),
    @SerializedName("CHARGING")
    ConnectorStatusCharging("CHARGING"),
    @SerializedName("OFFLINE")
    ConnectorStatusOffline("OFFLINE");

    override fun toString(): String = value

    companion object {
        /**
         * Returns null for anything that is not an ApiConnectorStatus, including a plain string
         * such as "OCCUPIED".
         */
        fun encode(data: Any?): String? = (data as? ApiConnectorStatus)?.let { it.toString() }
        fun decode(data: Any?): ApiConnectorStatus? = data?.let {
            val normalizedDecode = it.toString().lowercase()
            // A match is either the constant itself or any casing of its value, so "charging"
            // gives ConnectorStatusCharging.
            values().firstOrNull {
                it == data || normalizedDecode == "${it}".lowercase()
            }
        }
    }
}
