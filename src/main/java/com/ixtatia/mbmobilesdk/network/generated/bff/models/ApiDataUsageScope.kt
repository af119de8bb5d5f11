/*
 * Pairs a usage category with a required Boolean agreed flag for Gson serialization. The nested
 * enum lists the categories, and Gson reads and writes each constant by its @SerializedName
 * string, not by its Kotlin name.
 */
package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

data class ApiDataUsageScope constructor(
    @SerializedName("usageType")
    public val usageType: UsageType,
    @SerializedName("agreed")
    public val agreed: kotlin.Boolean
) {
    enum class UsageType(val value: kotlin.String) {

        @SerializedName(value = "SERVICE_USAGE")
        SERVICE_USAGE("SERVICE_USAGE"),
        @SerializedName(value = "VEHICLE_USAGE")
        VEHICLE_USAGE("VEHICLE_USAGE"),
        @SerializedName(value = "ONLINE_TRACKSM")
        ONLINE_TRACKSM("ONLINE_TRACKSM"),
        /**
         * The Kotlin name adds an underscore (3_RD), but the JSON text and value stay
         * DATA_FROM_3RD_PARTY, so only the annotation lets incoming text match this constant.
         */
        @SerializedName(value = "DATA_FROM_3RD_PARTY")
        DATA_FROM_3_RD_PARTY("DATA_FROM_3RD_PARTY"),
        @SerializedName(value = "EMAIL_BEHAVIOUR")
        EMAIL_BEHAVIOUR("EMAIL_BEHAVIOUR"),
        @SerializedName(value = "TIER2_VEHICLE_USAGE")
        TIER2_VEHICLE_USAGE("TIER2_VEHICLE_USAGE"),
        @SerializedName(value = "TIER2_COMMUNICATION_BEHAVIOUR")
        TIER2_COMMUNICATION_BEHAVIOUR("TIER2_COMMUNICATION_BEHAVIOUR"),
        @SerializedName(value = "DATA_TO_3RD_PARTY")
        DATA_TO_3_RD_PARTY("DATA_TO_3RD_PARTY"),
        @SerializedName(value = "UNKNOWN")
        UNKNOWN("UNKNOWN")
    }
}
