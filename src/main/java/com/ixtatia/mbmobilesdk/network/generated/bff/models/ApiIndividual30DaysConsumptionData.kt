/*
 * Holds one consumption reading and its unit, filled by Gson from the JSON keys value, unit and
 * lastUpdated; the unit text is turned into a Unit constant by matching it against each entry's
 * SerializedName string.
 */
package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

data class ApiIndividual30DaysConsumptionData (

    @SerializedName("value")
    val value: Double,

    @SerializedName("unit")
    val unit: ApiIndividual30DaysConsumptionData.Unit,

    @SerializedName("lastUpdated")
    val lastUpdated: Int? = null

) {

    /**
     * Values: L_SLASH100KM,KM_SLASH_L,MPG_LEFT_PARENTHESIS_UK_RIGHT_PARENTHESIS,MPG_LEFT_PARENTHESIS_US_RIGHT_PARENTHESIS
     */
    @Suppress("EnumEntryName", "unused")
    enum class Unit(val value: kotlin.String){

        /**
         * Gson reads and writes these exact strings, spaces and parentheses included, rather than
         * the constant names.
         */
        @SerializedName(value = "l/100km")
        L_SLASH100KM("l/100km"),

        @SerializedName(value = "km/l")
        KM_SLASH_L("km/l"),

        @SerializedName(value = "mpg (UK)")
        MPG_LEFT_PARENTHESIS_UK_RIGHT_PARENTHESIS("mpg (UK)"),

        @SerializedName(value = "mpg (US)")
        MPG_LEFT_PARENTHESIS_US_RIGHT_PARENTHESIS("mpg (US)"),

    }

}
