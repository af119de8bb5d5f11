package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

/**
 * Gson reads and writes the SerializedName string, and toString returns the same value.
 */
enum class ApiConsumptionUnitOption(val value: kotlin.String) {

    
        @SerializedName("FUEL") FUEL("FUEL"),
    
        @SerializedName("ELECTRIC") ELECTRIC("ELECTRIC"),
    
        @SerializedName("LPG") LPG("LPG");

    /**
     * Returns the API [value] instead of the enum constant name.
     */
    override fun toString(): kotlin.String = value

    companion object {
        /**
         * Converts the provided [data] to a [String] on success, null otherwise.
         */
        fun encode(data: kotlin.Any?): kotlin.String? = if (data is ApiConsumptionUnitOption) "$data" else null

        /**
         * Returns a valid [ApiConsumptionUnitOption] for [data], null otherwise.
         */
        fun decode(data: kotlin.Any?): ApiConsumptionUnitOption? = data?.let {
            // Decoding ignores case, so "fuel" or "Fuel" both give FUEL. An enum constant passed
            // in matches itself, and null or unknown text gives null.
            val normalizedData = "$it".lowercase()
            values().firstOrNull { value ->
                it == value || normalizedData == "$value".lowercase()
            }
        }
    }
}
