/*
 * Weekday enum read by Gson, where each constant's SerializedName matches the JSON text. The value
 * property repeats that same text for code that needs the day as a string.
 */
package com.ixtatia.mycar.charging_experience.data.remote.generated.models

import com.google.gson.annotations.SerializedName

enum class TimeWeekdayDto(val value: kotlin.String) {
    @SerializedName("Monday")
    Monday("Monday"),
    @SerializedName("Tuesday")
    Tuesday("Tuesday"),
    @SerializedName("Wednesday")
    Wednesday("Wednesday"),
    @SerializedName("Thursday")
    Thursday("Thursday"),
    @SerializedName("Friday")
    Friday("Friday"),
    @SerializedName("Saturday")
    Saturday("Saturday"),
    @SerializedName("Sunday")
    Sunday("Sunday");
}
