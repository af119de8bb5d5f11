package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

/**
 * Values: K_WH_SLASH100KM,KM_SLASH_KWH,K_WH_SLASH100MI,MPK_WH,MPGE,UNKNOWN
 */
@Suppress("EnumEntryName", "ktlint:standard:enum-entry-name-case")
enum class ApiIndividualConsumptionUnitElectric(val value: kotlin.String){

    @SerializedName(value = "kWh/100km")
    K_WH_SLASH100KM("kWh/100km"),

    @SerializedName(value = "km/kWh")
    KM_SLASH_KWH("km/kWh"),

    @SerializedName(value = "kWh/100mi")
    K_WH_SLASH100MI("kWh/100mi"),

    @SerializedName(value = "mpkWh")
    MPK_WH("mpkWh"),

    @SerializedName(value = "mpge")
    MPGE("mpge"),

    @SerializedName(value = "UNKNOWN")
    UNKNOWN("UNKNOWN");

    /**
     * Returns the serialized value instead of the enum constant's name.
     */
    override fun toString(): String = value

    /**
     * encode gives null for any non-enum input, including an already-encoded string.
     */
    companion object {
        /**
         * Converts the enum to its string value, or returns null if data is not this enum.
         */
        fun encode(data: kotlin.Any?): kotlin.String? = if (data is ApiIndividualConsumptionUnitElectric) "$data" else null

        /**
         * Converts the string value, into the enum, or returns null if the string value is not a
         * valid enum value.
         */
        fun decode(data: kotlin.Any?): ApiIndividualConsumptionUnitElectric? = data?.let {
            // Constant names like "MPGE" match only because they equal the value. Unmatched input
            // gives null, not UNKNOWN.
            val normalizedData = "$it".lowercase()
            // Matches the enum instance itself or its value case-insensitively, so "KWH/100KM"
            // gives K_WH_SLASH100KM.
            values().firstOrNull { value ->
                data == value || normalizedData == "$value".lowercase()
            }
        }
    }
}
