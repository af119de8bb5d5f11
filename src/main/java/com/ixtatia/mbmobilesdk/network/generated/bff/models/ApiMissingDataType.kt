/*
 * Enum of missing data types, each wire string held in value and in its @SerializedName so Gson
 * and the companion's encode and decode agree. toString returns value, which encode emits for
 * instances of this enum and replaces with null for anything else; decode matches input strings
 * against value, ignoring case.
 */
package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

/**
* Type of data
*/

@Suppress("unused")
enum class ApiMissingDataType(val value: String) {
    @SerializedName("EMAIL")
    EMAIL("EMAIL"),

    @SerializedName("MOBILE_PHONE")
    MOBILE_PHONE("MOBILE_PHONE"),

    @SerializedName("COMMUNICATION_PREFERENCE")
    COMMUNICATION_PREFERENCE("COMMUNICATION_PREFERENCE"),

    @SerializedName("SERVICE_DEALER")
    SERVICE_DEALER("SERVICE_DEALER"),

    @SerializedName("CHARGING_CONTRACT")
    CHARGING_CONTRACT("CHARGING_CONTRACT"),

    @SerializedName("IN_APP_CHARGING_CONTRACT")
    IN_APP_CHARGING_CONTRACT("IN_APP_CHARGING_CONTRACT"),

    @SerializedName("VODAFONE_CONTRACT")
    VODAFONE_CONTRACT("VODAFONE_CONTRACT"),

    @SerializedName("TELEKOM_CONTRACT")
    TELEKOM_CONTRACT("TELEKOM_CONTRACT"),

    @SerializedName("ADAS_VIDEO")
    ADAS_VIDEO("ADAS_VIDEO"),

    /**
     * Constant name and wire string differ here; decode matches value, so
     * "ADAS_LEVEL2PLUS_DRIVING_TUTORIAL" decodes to this constant but the name
     * "ADAS_LEVEL2_PLUS_DRIVING_TUTORIAL" gives null.
     */
    @SerializedName("ADAS_LEVEL2PLUS_DRIVING_TUTORIAL")
    ADAS_LEVEL2_PLUS_DRIVING_TUTORIAL("ADAS_LEVEL2PLUS_DRIVING_TUTORIAL"),

    @SerializedName("ADAS_LEVEL2PLUSPLUS_DRIVING_TUTORIAL")
    ADAS_LEVEL2_PLUSPLUS_DRIVING_TUTORIAL("ADAS_LEVEL2PLUSPLUS_DRIVING_TUTORIAL"),

    @SerializedName("ADAS_PARKING_TUTORIAL")
    ADAS_PARKING_TUTORIAL("ADAS_PARKING_TUTORIAL"),

    @SerializedName("CONNECT_TOU_GENERAL")
    CONNECT_TOU_GENERAL("CONNECT_TOU_GENERAL"),

    @SerializedName("CONNECT_TOU_GOOGLE")
    CONNECT_TOU_GOOGLE("CONNECT_TOU_GOOGLE"),

    @SerializedName("CONNECT_TOU_ON_DEMAND_FEATURE")
    CONNECT_TOU_ON_DEMAND_FEATURE("CONNECT_TOU_ON_DEMAND_FEATURE"),

    @SerializedName("ACCOUNT_VERIFIED")
    ACCOUNT_VERIFIED("ACCOUNT_VERIFIED"),

    @SerializedName("HANDOVER_DATE")
    HANDOVER_DATE("HANDOVER_DATE"),

    /**
     * decode returns this constant only for the string "unknown" in any case; other unmatched
     * strings give null rather than UNKNOWN.
     */
    @SerializedName("UNKNOWN")
    UNKNOWN("UNKNOWN");

    override fun toString(): String = value
    
    companion object {
        fun encode(data: Any?): String? = if (data is ApiMissingDataType) "$data" else null

        fun decode(data: Any?): ApiMissingDataType? {
            // Null input leaves key null, which equals no lowercased value, so the loop ends and
            // null is returned.
            val key = data?.toString()?.lowercase()
            for (value in ApiMissingDataType.entries) {
                if (key == value.toString().lowercase()) return value
            }
            return null
        }
    }

}
