/*
 * Lists the account types, with each constant's wire string kept in value. Gson reads and writes
 * them by their annotations, and encode and decode convert by hand through toString.
 */
package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

enum class ApiAccountType (val value: kotlin.String) {

    @SerializedName("MUSIC")
    MUSIC("MUSIC"),

    @SerializedName("IN_CAR_OFFICE")
    IN_CAR_OFFICE("IN_CAR_OFFICE"),

    @SerializedName("IN_CAR_CALENDAR")
    IN_CAR_CALENDAR("IN_CAR_CALENDAR"),

    /**
     * This enum has no UNKNOWN entry, so "UNKNOWN" decodes to null here.
     */
    @SerializedName("SMART_HOME")
    SMART_HOME("SMART_HOME");

    override fun toString(): String = value

    companion object {
        fun encode(data: Any?): String? {
            return if (data is ApiAccountType) {
                data.toString()
            } else {
                null
            }
        }

        // Matches the entry itself or its value, ignoring case
        fun decode(data: Any?): ApiAccountType? {
            val normalizedData = data?.toString()?.lowercase() ?: return null
            // Case is ignored on both sides, so "in_car_calendar" and "IN_CAR_CALENDAR" both give
            // IN_CAR_CALENDAR.
            return ApiAccountType.entries.firstOrNull { data === it || it.toString().lowercase() == normalizedData }
        }
    }
}
