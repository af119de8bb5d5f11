package com.ixtatia.mbmobilesdk.network.generated.bffv3.models

import com.google.gson.annotations.SerializedName

/**
 * Powertrain data of consumption values.
 * @param group data object containing group consumption specific attributes
 * @param individual data object containing attributes individual
 * @param unit A constant whose value indicates the unit in which the powertrain data is represented (e.g. kWh/100km, km/kWh, kWh/100mi, mpkWh, mpge).
 */
data class ApiConsumptionV3Electric (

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
    * Values: K_WH_SLASH100KM,KM_SLASH_KWH,K_WH_SLASH100MI,MPK_WH,MPGE,UNKNOWN
    */
    enum class Unit(val value: kotlin.String) {

        /**
         * Matching is exact and case-sensitive, so "kWh/100km" and "KWH/100KM" differ. A unit
         * outside these strings comes back as null rather than UNKNOWN. value repeats the wire
         * string and must stay equal to the annotation.
         */
        @SerializedName("kWh/100km") K_WH_SLASH100KM("kWh/100km"),
        @SerializedName("km/kWh") KM_SLASH_KWH("km/kWh"),
        @SerializedName("kWh/100mi") K_WH_SLASH100MI("kWh/100mi"),
        @SerializedName("mpkWh") MPK_WH("mpkWh"),
        @SerializedName("mpge") MPGE("mpge"),
        @SerializedName("UNKNOWN") UNKNOWN("UNKNOWN");

    }

}
