/*
 * Holds a user's unit-of-measure preferences in a form Gson can read from and write to JSON. Each
 * property except the list holds one choice from a nested enum, and the list holds
 * ApiConsumptionUnitOption entries. Gson matches each enum constant through its @SerializedName
 * string, and the constant keeps the same string in value for code that needs the raw text. No
 * logic runs here.
 */
package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

data class ApiUnitPreferences (
    @SerializedName("relevantConsumptionUnitOptions") val relevantConsumptionUnitOptions: List<ApiConsumptionUnitOption>,
    @SerializedName("clockHours") val clockHours: ClockHours,
    @SerializedName("speedDistance") val speedDistance: SpeedDistance,
    @SerializedName("consumptionCo") val consumptionCo: ConsumptionCo,
    @SerializedName("consumptionEv") val consumptionEv: ConsumptionEv,
    @SerializedName("consumptionGas") val consumptionGas: ConsumptionGas,
    @SerializedName("tirePressure") val tirePressure: TirePressure,
    @SerializedName("temperature") val temperature: Temperature,
    @SerializedName("userLengthUnit") val userLengthUnit: UserLengthUnit,
) {

    /**
     * Matching is exact and case-sensitive, so "12h (AM/PM)" must arrive with its space and
     * parentheses; Gson's enum adapter reads a string that matches no constant as null.
     */
    enum class ClockHours(val value: String) {
        @SerializedName("24h")
        _24H("24h"),

        @SerializedName("12h (AM/PM)")
        _12H_LEFT_PARENTHESIS_AM_SLASH_PM_RIGHT_PARENTHESIS("12h (AM/PM)");

    }

    /**
     * Each value repeats its annotation text, so the two must change together to keep serialized
     * and raw forms alike.
     */
    enum class ConsumptionCo(val value: String) {
        @SerializedName("l/100km")
        L_SLASH100KM("l/100km"),

        @SerializedName("km/l")
        KM_SLASH_L("km/l"),

        @SerializedName("mpg (UK)")
        MPG_LEFT_PARENTHESIS_UK_RIGHT_PARENTHESIS("mpg (UK)"),

        @SerializedName("mpg (US)")
        MPG_LEFT_PARENTHESIS_US_RIGHT_PARENTHESIS("mpg (US)");

    }

    enum class ConsumptionEv(val value: String) {
        @SerializedName("kWh/100km")
        K_WH_SLASH100KM("kWh/100km"),

        @SerializedName("km/kWh")
        KM_SLASH_KWH("km/kWh"),

        @SerializedName("kWh/100mi")
        K_WH_SLASH100MI("kWh/100mi"),

        @SerializedName("mpkWh")
        MPK_WH("mpkWh"),

        @SerializedName("mpge")
        MPGE("mpge");

    }

    enum class ConsumptionGas(val value: String) {
        @SerializedName("kg/100km")
        KG_SLASH100KM("kg/100km"),

        @SerializedName("km/kg")
        KM_SLASH_KG("km/kg"),

        @SerializedName("mpkg")
        MPKG("mpkg");

    }

    enum class SpeedDistance(val value: String) {
        @SerializedName("km/h, km")
        KM_SLASH_H_COMMA_KM("km/h, km"),

        @SerializedName("mph, mi")
        MPH_COMMA_MI("mph, mi");

    }

    enum class Temperature(val value: String) {
        @SerializedName("Celsius")
        CELSIUS("Celsius"),

        @SerializedName("Fahrenheit")
        FAHRENHEIT("Fahrenheit");

    }

    /**
     * Spellings differ in case ("kPa", "Bar", "Psi"), and the JSON must use exactly these.
     */
    enum class TirePressure(val value: String) {
        @SerializedName("kPa")
        K_PA("kPa"),

        @SerializedName("Bar")
        BAR("Bar"),

        @SerializedName("Psi")
        PSI("Psi");

    }

    /**
     * Covers only centimetres and inches.
     */
    enum class UserLengthUnit(val value: String) {
        @SerializedName("cm")
        CM("cm"),

        @SerializedName("inch")
        INCH("inch");

    }
}
