package com.ixtatia.mycar.wallbox.network.mbcx.generated.models

import com.google.gson.annotations.SerializedName

/**
 * Specifies OCPP Version
 *
 * Values: OccpVersion16,OccpVersion20
 */

enum class ApiOcppVersion(val value: kotlin.String) {
    /**
     * Wire names must equal the constructor values so Gson and decode agree.
     */
    @SerializedName("OCPP_1_6")
    OccpVersion16("OCPP_1_6"),
    @SerializedName("OCPP_2_0")
    OccpVersion20("OCPP_2_0");

    /**
     * Override toString()
     */
    override fun toString(): kotlin.String = value

    companion object {
        /**
         * Converts the provided [data] to a [String] on success, null otherwise.
         */
        fun encode(data: kotlin.Any?): kotlin.String? = if (data is ApiOcppVersion) "$data" else null

        /**
         * Returns a valid [ApiOcppVersion] for [data], null otherwise.
         */
        fun decode(data: kotlin.Any?): ApiOcppVersion? = data?.let {
        // Matching is case-insensitive against value, so "ocpp_1_6" decodes to OccpVersion16;
        // unknown input yields null.
        val normalizedData = "$it".lowercase()
        values().firstOrNull { value ->
            it == value || normalizedData == "$value".lowercase()
        }
    }
    }
}
