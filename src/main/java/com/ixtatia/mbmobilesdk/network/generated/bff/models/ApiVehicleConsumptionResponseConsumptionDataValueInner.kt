/*
 * Describes one consumption entry: a percentage, a consumption figure, its unit and an optional
 * group number, each read by Gson under its @SerializedName key.
 */
package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

data class ApiVehicleConsumptionResponseConsumptionDataValueInner (
    @SerializedName(value="percentage")
     val percentage: Double,
    @SerializedName(value="consumption")
     val consumption: Double,
    @SerializedName(value="unit")
     val unit: ApiVehicleConsumptionResponseConsumptionDataValueInner.Unit,
    @SerializedName(value="group")
     val group: Int? = null
) {

    /**
     * liters per 100km; kilometers per liter; miles per gallon
     *
     * Values: L_SLASH100KM,KM_SLASH_L,MPG_LEFT_PARENTHESIS_UK_RIGHT_PARENTHESIS,MPG_LEFT_PARENTHESIS_US_RIGHT_PARENTHESIS
     */
    enum class Unit(val value: String){
        @SerializedName(value= "l/100km") L_SLASH100KM("l/100km"),
        @SerializedName(value= "km/l") KM_SLASH_L("km/l"),
        /**
         * The UK and US mpg constants differ only in their bracketed suffix, so that suffix must
         * be kept when sending or comparing.
         */
        @SerializedName(value= "mpg (UK)") MPG_LEFT_PARENTHESIS_UK_RIGHT_PARENTHESIS("mpg (UK)"),
        @SerializedName(value= "mpg (US)") MPG_LEFT_PARENTHESIS_US_RIGHT_PARENTHESIS("mpg (US)");
    }
}
