/*
 * Describes a day range as a required start day and an optional end day, each a weekday enum that
 * Gson maps from a three-letter JSON name.
 */
package com.ixtatia.mycar.wallbox.network.cscs.generated.models

import com.google.gson.annotations.SerializedName

/**
 * Only startDay is required when building this in Kotlin, and endDay may be null or left out.
 */
data class ApiPresetDaysV1 (
    @SerializedName("startDay")
    val startDay: ApiPresetDaysV1.StartDay,
    @SerializedName("endDay")
    val endDay: ApiPresetDaysV1.EndDay? = null

) {

    /**
     * Available values: Mon, Tue, Wed, Thu, Fri, Sat, Sun
     *
     */
    enum class StartDay(val value: kotlin.String) {
        /**
         * Constants are declared Monday to Sunday, so ordinal 0 is MON and ordinal 6 is SUN, which
         * matters if ordinals are used to compare days.
         */
        @SerializedName(value = "Mon") MON("Mon"),
        @SerializedName(value = "Tue") TUE("Tue"),
        @SerializedName(value = "Wed") WED("Wed"),
        @SerializedName(value = "Thu") THU("Thu"),
        @SerializedName(value = "Fri") FRI("Fri"),
        @SerializedName(value = "Sat") SAT("Sat"),
        @SerializedName(value = "Sun") SUN("Sun")
    }


    /**
     * Available values: Mon, Tue, Wed, Thu, Fri, Sat, Sun
     *
     */
    enum class EndDay(val value: kotlin.String) {
        /**
         * Each JSON string here matches the one in StartDay, so the same text decodes into either
         * enum, yet the two enum types are distinct in Kotlin.
         */
        @SerializedName(value = "Mon") MON("Mon"),
        @SerializedName(value = "Tue") TUE("Tue"),
        @SerializedName(value = "Wed") WED("Wed"),
        @SerializedName(value = "Thu") THU("Thu"),
        @SerializedName(value = "Fri") FRI("Fri"),
        @SerializedName(value = "Sat") SAT("Sat"),
        @SerializedName(value = "Sun") SUN("Sun")
    }

}
