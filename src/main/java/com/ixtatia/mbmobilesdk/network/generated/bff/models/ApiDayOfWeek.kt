/*
 * Lists weekdays whose JSON names equal their Kotlin names. The companion converts between
 * constants and strings, and decode ignores letter case.
 */
package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

@Suppress("unused")
enum class ApiDayOfWeek(val value: kotlin.String) {
    @SerializedName(value = "MONDAY")
    MONDAY("MONDAY"),
    @SerializedName(value = "TUESDAY")
    TUESDAY("TUESDAY"),
    @SerializedName(value = "WEDNESDAY")
    WEDNESDAY("WEDNESDAY"),
    @SerializedName(value = "THURSDAY")
    THURSDAY("THURSDAY"),
    @SerializedName(value = "FRIDAY")
    FRIDAY("FRIDAY"),
    @SerializedName(value = "SATURDAY")
    SATURDAY("SATURDAY"),
    @SerializedName(value = "SUNDAY")
    SUNDAY("SUNDAY");

    override fun toString(): kotlin.String {
        return value
    }

    companion object {
        /**
         * Relies on toString returning value; anything that is not an ApiDayOfWeek, such as a raw
         * string, yields null.
         */
        fun encode(data: kotlin.Any?) : kotlin.String? = if (data is ApiDayOfWeek) "$data" else null

        fun decode(data: kotlin.Any?) : ApiDayOfWeek? = data?.let {
            // Lowercasing both sides lets "Friday" or "FRIDAY" decode to FRIDAY, and the identity
            // check accepts an existing constant; input that matches nothing yields null.
            val normalizedData = "$it".lowercase()
            ApiDayOfWeek.entries.firstOrNull { it == data || "$it".lowercase() == normalizedData }
        }
    }
}
