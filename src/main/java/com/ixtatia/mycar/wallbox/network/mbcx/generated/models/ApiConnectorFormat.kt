/*
 * Maps the connector format between JSON strings and enum constants, either through the Gson
 * annotations or through the manual encode and decode, which use the value string.
 */
package com.ixtatia.mycar.wallbox.network.mbcx.generated.models

import com.google.gson.annotations.SerializedName

enum class ApiConnectorFormat(val value: String) {
    @SerializedName("CABLE")
    ConnectorFormatCable("CABLE"),
    @SerializedName("SOCKET")
    ConnectorFormatSocket("SOCKET");

    override fun toString(): String = value

    companion object {
        fun encode(data: Any?): String? = (data as? ApiConnectorFormat)?.let { it.toString() }
        /**
         * Matching ignores case, so decode("cable") gives ConnectorFormatCable; unmatched input
         * gives null.
         */
        fun decode(data: Any?): ApiConnectorFormat? = data?.let {
            val normalizedDecode = it.toString().lowercase()
            values().firstOrNull {
                it == data || normalizedDecode == "${it}".lowercase()
            }
        }
    }
}
