/*
 * Holds the optional unit choices for a user's preferences request, which Gson turns into JSON
 * with each enum's @SerializedName text as the exact wire value.
 */
package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, and Gson leaves null fields out by default, so a request built
 * with only temperature sends only that one key.
 */
data class ApiUnitPreferencesRequest(
    @SerializedName("clockHours") val clockHours: ClockHours? = null,
    @SerializedName("speedDistance") val speedDistance: SpeedDistance? = null,
    @SerializedName("consumptionCo") val consumptionCo: ConsumptionCo? = null,
    @SerializedName("consumptionEv") val consumptionEv: ConsumptionEv? = null,
    @SerializedName("consumptionGas") val consumptionGas: ConsumptionGas? = null,
    @SerializedName("tirePressure") val tirePressure: TirePressure? = null,
    @SerializedName("temperature") val temperature: Temperature? = null,
    @SerializedName("userLengthUnit") val userLengthUnit: UserLengthUnit? = null
) {
    enum class ClockHours(val value: String) {
        @SerializedName("24h") _24H("24h"),
        /**
         * The constant name spells out the punctuation because the wire text "12h (AM/PM)" is not
         * a legal Kotlin identifier.
         */
        @SerializedName("12h (AM/PM)") _12H_LEFT_PARENTHESIS_AM_SLASH_PM_RIGHT_PARENTHESIS("12h (AM/PM)")
    }

    enum class SpeedDistance(val value: String) {
        @SerializedName("km/h, km") KM_SLASH_H_COMMA_KM("km/h, km"),
        @SerializedName("mph, mi") MPH_COMMA_MI("mph, mi")
    }

    enum class ConsumptionCo(val value: String) {
        @SerializedName("l/100km") L_SLASH100KM("l/100km"),
        @SerializedName("km/l") KM_SLASH_L("km/l"),
        /**
         * UK and US mpg differ only in the text in brackets, and Gson matches that text exactly.
         */
        @SerializedName("mpg (UK)") MPG_LEFT_PARENTHESIS_UK_RIGHT_PARENTHESIS("mpg (UK)"),
        @SerializedName("mpg (US)") MPG_LEFT_PARENTHESIS_US_RIGHT_PARENTHESIS("mpg (US)")
    }

    enum class ConsumptionEv(val value: String) {
        @SerializedName("kWh/100km") K_WH_SLASH100KM("kWh/100km"),
        @SerializedName("km/kWh") KM_SLASH_KWH("km/kWh"),
        @SerializedName("kWh/100mi") K_WH_SLASH100MI("kWh/100mi"),
        @SerializedName("mpkWh") MPK_WH("mpkWh"),
        @SerializedName("mpge") MPGE("mpge")
    }

    enum class ConsumptionGas(val value: String) {
        @SerializedName("kg/100km") KG_SLASH100KM("kg/100km"),
        @SerializedName("km/kg") KM_SLASH_KG("km/kg"),
        @SerializedName("mpkg") MPKG("mpkg")
    }

    /**
     * Casing is part of the value: "Bar" matches BAR, but "bar" would not.
     */
    enum class TirePressure(val value: String) {
        @SerializedName("kPa") K_PA("kPa"),
        @SerializedName("Bar") BAR("Bar"),
        @SerializedName("Psi") PSI("Psi")
    }

    enum class Temperature(val value: String) {
        @SerializedName("Celsius") CELSIUS("Celsius"),
        @SerializedName("Fahrenheit") FAHRENHEIT("Fahrenheit")
    }

    /**
     * Only these two length units exist here.
     */
    enum class UserLengthUnit(val value: String) {
        @SerializedName("cm") CM("cm"),
        @SerializedName("inch") INCH("inch")
    }
}
