/*
 * Lists the kinds of account linkage, with each constant's wire string kept in value. Gson maps
 * JSON by the annotations, and encode and decode convert by hand, comparing through toString.
 */
package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

enum class ApiAccountLinkageType (val value: kotlin.String) {

    @SerializedName("MUSIC")
    MUSIC("MUSIC"),

    @SerializedName("IN_CAR_OFFICE")
    IN_CAR_OFFICE("IN_CAR_OFFICE"),

    @SerializedName("IN_CAR_CALENDAR")
    IN_CAR_CALENDAR("IN_CAR_CALENDAR"),

    @SerializedName("SMART_HOME")
    SMART_HOME("SMART_HOME"),

    /**
     * This is an ordinary entry and not a fallback: decode matches it only for input such as
     * "unknown" and returns null for unrecognised strings.
     */
    @SerializedName("UNKNOWN")
    UNKNOWN("UNKNOWN");

    override fun toString(): String = value

    companion object {
        fun encode(data: Any?): String? {
            return if (data is ApiAccountLinkageType) {
                data.toString()
            } else {
                null
            }
        }

        // Matches the entry itself or its value, ignoring case
        fun decode(data: Any?): ApiAccountLinkageType? {
            val normalizedData = data?.toString()?.lowercase() ?: return null
            // Input is compared by its toString, so another enum constant whose text is "MUSIC"
            // also decodes to MUSIC here.
            return ApiAccountLinkageType.entries.firstOrNull { data === it || it.toString().lowercase() == normalizedData }
        }
    }
}
