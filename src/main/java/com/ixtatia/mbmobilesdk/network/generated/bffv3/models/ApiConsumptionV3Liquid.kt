package com.ixtatia.mbmobilesdk.network.generated.bffv3.models

import com.google.gson.annotations.SerializedName

/**
 * Powertrain data of consumption values.
 * @param group data object containing group consumption specific attributes
 * @param individual data object containing attributes individual
 * @param unit A constant whose value indicates the unit in which the powertrain data is represented (e.g. l/100km, km/l, mpg (UK), mpg (US)).
 */
data class ApiConsumptionV3Liquid (

    @SerializedName("group")
    val group: ApiGroupConsumption,

    @SerializedName("individual")
    val individual: ApiIndividualConsumption,

    @SerializedName("unit")
    val unit: Unit

) {

    /**
    * Value  A constant whose value indicates the unit in which the powertrain data is represented.
    *
    * Values: L_SLASH100KM,KM_SLASH_L,MPG_LEFT_PARENTHESIS_UK_RIGHT_PARENTHESIS,MPG_LEFT_PARENTHESIS_US_RIGHT_PARENTHESIS,UNKNOWN
    */
    enum class Unit(val value: kotlin.String) {

        /**
         * The wire strings contain spaces and parentheses, e.g. "mpg (UK)", which are not plain
         * identifiers, hence the spelled-out constant names. Gson matches the full string exactly,
         * and any other unit deserializes to null, not UNKNOWN.
         */
        @SerializedName("l/100km") L_SLASH100KM("l/100km"),
        @SerializedName("km/l") KM_SLASH_L("km/l"),
        @SerializedName("mpg (UK)") MPG_LEFT_PARENTHESIS_UK_RIGHT_PARENTHESIS("mpg (UK)"),
        @SerializedName("mpg (US)") MPG_LEFT_PARENTHESIS_US_RIGHT_PARENTHESIS("mpg (US)"),
        @SerializedName("UNKNOWN") UNKNOWN("UNKNOWN");

    }

}
