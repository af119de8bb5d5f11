/*
 * Pairs one usage channel with whether the user agreed to it, as a Gson-mapped model in which both
 * usageType and agreed are required.
 */
package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

data class ApiUsageChannel (

    @SerializedName("usageType")
    val usageType: UsageType,

    @SerializedName("agreed")
    val agreed: kotlin.Boolean

) {

    /**
     *
     * Values: E_POST,PHONE,POST,UNKNOWN
     */
    @Suppress("unused")
    enum class UsageType(val value: kotlin.String){

        /**
         * Gson reads and writes each constant by its SerializedName text, which here equals value.
         */
        @SerializedName("E_POST") E_POST("E_POST"),
        @SerializedName("PHONE") PHONE("PHONE"),
        @SerializedName("POST") POST("POST"),
        @SerializedName("UNKNOWN") UNKNOWN("UNKNOWN");

    }

}
