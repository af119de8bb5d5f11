/*
 * Pairs a weekday with a list of float values read in order from JSON; because weekday has no
 * default, Gson builds the object without its constructor, so a missing history is null rather
 * than empty.
 */
package com.ixtatia.mystar.chargingstationsapi.generated.pools.models

import com.google.gson.annotations.SerializedName

/**
 * How often a station was available over the hours of a weekday.
 */
data class ApiAvailabilityStatistic(
    @SerializedName("weekday")
    val weekday: Weekday,

    @SerializedName("history")
    val history: kotlin.collections.List<kotlin.Float> = arrayListOf()
) {
    /**
     * Adds PUBLIC_HOLIDAY as an eighth day beside the seven weekdays; names not listed here parse
     * to null.
     */
    enum class Weekday(val value: kotlin.String) {
        @SerializedName("MONDAY")
        MONDAY("MONDAY"),
        @SerializedName("TUESDAY")
        TUESDAY("TUESDAY"),
        @SerializedName("WEDNESDAY")
        WEDNESDAY("WEDNESDAY"),
        @SerializedName("THURSDAY")
        THURSDAY("THURSDAY"),
        @SerializedName("FRIDAY")
        FRIDAY("FRIDAY"),
        @SerializedName("SATURDAY")
        SATURDAY("SATURDAY"),
        @SerializedName("SUNDAY")
        SUNDAY("SUNDAY"),
        @SerializedName("PUBLIC_HOLIDAY")
        PUBLIC_HOLIDAY("PUBLIC_HOLIDAY");

        override fun toString(): kotlin.String = value
    }
}
