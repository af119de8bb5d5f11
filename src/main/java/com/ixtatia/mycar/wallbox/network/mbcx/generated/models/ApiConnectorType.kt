/*
 * Enumerates the connector plug types, each carrying its JSON string. Gson maps them by
 * annotation, and the companion converts by hand, with toString returning that string.
 */
package com.ixtatia.mycar.wallbox.network.mbcx.generated.models

import com.google.gson.annotations.SerializedName

enum class ApiConnectorType(val value: String) {
    @SerializedName("TYPE_1_AC")
    ConnectorTypeType1Ac("TYPE_1_AC"),
    @SerializedName("TYPE_2_AC")
    ConnectorTypeType2Ac("TYPE_2_AC"),
    @SerializedName("GB_T_AC")
    ConnectorTypeGbTAc("GB_T_AC"),
    @SerializedName("GB_T_DC")
    ConnectorTypeGbTDc("GB_T_DC"),
    @SerializedName("CCS_1_DC")
    ConnectorTypeCcs1Dc("CCS_1_DC"),
    @SerializedName("CCS_2_DC")
    ConnectorTypeCcs2Dc("CCS_2_DC"),
    @SerializedName("CHADEMO_DC")
    ConnectorTypeChademoDc("CHADEMO_DC");

    override fun toString(): String = value

    companion object {
        fun encode(data: Any?): String? = (data as? ApiConnectorType)?.let { it.toString() }
        fun decode(data: Any?): ApiConnectorType? = data?.let {
            val normalizedDecode = it.toString().lowercase()
            // A match is either the constant itself or any casing of its value, so "ccs_2_dc"
            // gives ConnectorTypeCcs2Dc; no match gives null.
            values().firstOrNull {
                it == data || normalizedDecode == "${it}".lowercase()
            }
        }
    }
}
