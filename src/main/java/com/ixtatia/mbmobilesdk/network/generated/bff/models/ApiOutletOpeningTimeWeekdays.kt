package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

/**
 * Gson fills each day from the upper-case JSON key of the same name. A day missing from the
 * response stays null, so callers must handle absent days rather than expect all seven.
 */
data class ApiOutletOpeningTimeWeekdays(
    /* Weekday this openingTime information relates to. */

    @SerializedName("MONDAY")
    val MONDAY: ApiOutletOpeningTimeWeekdayInfo? = null,

    /* Weekday this openingTime information relates to. */

    @SerializedName("TUESDAY")
    val TUESDAY: ApiOutletOpeningTimeWeekdayInfo? = null,

    /* Weekday this openingTime information relates to. */

    @SerializedName("WEDNESDAY")
    val WEDNESDAY: ApiOutletOpeningTimeWeekdayInfo? = null,

    /* Weekday this openingTime information relates to. */

    @SerializedName("THURSDAY")
    val THURSDAY: ApiOutletOpeningTimeWeekdayInfo? = null,

    /* Weekday this openingTime information relates to. */

    @SerializedName("FRIDAY")
    val FRIDAY: ApiOutletOpeningTimeWeekdayInfo? = null,

    /* Weekday this openingTime information relates to. */

    @SerializedName("SATURDAY")
    val SATURDAY: ApiOutletOpeningTimeWeekdayInfo? = null,

    /* Weekday this openingTime information relates to. */

    @SerializedName("SUNDAY")
    val SUNDAY: ApiOutletOpeningTimeWeekdayInfo? = null,

    )
