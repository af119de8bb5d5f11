package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

/**
 * Values: L_SLASH100KM,KM_SLASH_L,MPG_LEFT_PARENTHESIS_UK_RIGHT_PARENTHESIS,MPG_LEFT_PARENTHESIS_US_RIGHT_PARENTHESIS,UNKNOWN
 */
@Suppress("EnumEntryName", "ktlint:standard:enum-entry-name-case")
enum class ApiIndividualConsumptionUnitLiquid(val value: kotlin.String){

    @SerializedName(value = "l/100km")
    L_SLASH100KM("l/100km"),

    @SerializedName(value = "km/l")
    KM_SLASH_L("km/l"),

    @SerializedName(value = "mpg (UK)")
    MPG_LEFT_PARENTHESIS_UK_RIGHT_PARENTHESIS("mpg (UK)"),

    @SerializedName(value = "mpg (US)")
    MPG_LEFT_PARENTHESIS_US_RIGHT_PARENTHESIS("mpg (US)"),

    @SerializedName(value = "UNKNOWN")
    UNKNOWN("UNKNOWN");

    /**
     * Returns the serialized value instead of the enum constant's name.
     */
    override fun toString(): String = value

    /**
     * encode returns null for anything but this enum, including strings.
     */
    companion object {
        /**
         * Converts the enum to its string value, or returns null if data is not this enum.
         */
        fun encode(data: kotlin.Any?): kotlin.String? = if (data is ApiIndividualConsumptionUnitLiquid) "$data" else null

        /**
         * Converts the string value, into the enum, or returns null if the string value is not a
         * valid enum value.
         */
        fun decode(data: kotlin.Any?): ApiIndividualConsumptionUnitLiquid? = data?.let {
            // Constant names such as "KM_SLASH_L" never match. Any unmatched string returns null
            // rather than UNKNOWN.
            val normalizedData = "$it".lowercase()
            // Matches the instance or its value ignoring case, so "MPG (uk)" gives
            // MPG_LEFT_PARENTHESIS_UK_RIGHT_PARENTHESIS.
            values().firstOrNull { value ->
                data == value || normalizedData == "$value".lowercase()
            }
        }
    }
}
