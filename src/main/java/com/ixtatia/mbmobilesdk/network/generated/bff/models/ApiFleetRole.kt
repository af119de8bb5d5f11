/*
 * Fleet roles, each carrying the string used on the wire.
 */
package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

enum class ApiFleetRole(val value: kotlin.String) {

    @SerializedName("FLEET_MANAGER")
    FLEET_MANAGER("FLEET_MANAGER"),
    @SerializedName("DRIVER")
    DRIVER("DRIVER");

    override fun toString(): kotlin.String = value

    companion object {
        /**
         * Returns the wire string through toString, or null for any other type.
         */
        fun encode(data: kotlin.Any?): kotlin.String? = if (data is ApiFleetRole) "$data" else null

        fun decode(data: kotlin.Any?): ApiFleetRole? = data?.let {
            // Lowercasing both sides makes matching case-insensitive, so "driver" yields DRIVER;
            // null or unmatched input yields null.
            val normalizedData = "$it".lowercase()
            values().firstOrNull { value ->
                it == value || normalizedData == "$value".lowercase()
            }
        }
    }
}
