/*
 * Gson model of the force-update block; status, store URL and update time each stay null when
 * absent from the JSON.
 */
package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName
import java.time.OffsetDateTime

data class ApiAppConfigForceUpdate(
    @SerializedName("status")
    val status: Status? = null,
    @SerializedName("storeUrl")
    val storeUrl: String? = null,
    @SerializedName("updateTime")
    val updateTime: OffsetDateTime? = null
) {

    /**
     * Possible values for the force update status.
     *
     * Values: OK,INFORM_ONCE,INFORM_ALWAYS,FORCE,UNKNOWN
     */
    enum class Status(val value: String) {
        /**
         * Each constant's value equals its wire name; Gson reads a status string matching no
         * constant as null rather than UNKNOWN.
         */
        @SerializedName(value = "OK")
        OK("OK"),
        @SerializedName(value = "INFORM_ONCE")
        INFORM_ONCE("INFORM_ONCE"),
        @SerializedName(value = "INFORM_ALWAYS")
        INFORM_ALWAYS("INFORM_ALWAYS"),
        @SerializedName(value = "FORCE")
        FORCE("FORCE"),
        @SerializedName(value = "UNKNOWN")
        UNKNOWN("UNKNOWN");
    }

}
