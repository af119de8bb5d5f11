/*
 * Holds one shared user of a charging station, mapped from JSON by Gson, where any of the four
 * fields may be null.
 */
package com.ixtatia.mycar.wallbox.network.cscs.generated.models

import com.google.gson.annotations.SerializedName

data class ApiChargingStationSharedUsersV1 (

    @SerializedName("id")
    val id: String? = null,

    @SerializedName("ciamId")
    val ciamId: String? = null,

    @SerializedName("reference")
    val reference: String? = null,

    @SerializedName("status")
    val status: Status? = null

) {

    /**
     * Gson matches the JSON text through each constant's SerializedName annotation, and a text
     * that matches no constant leaves status null.
     */
    enum class Status(val value: String) {

        @SerializedName(value = "ACTIVE")
        ACTIVE("ACTIVE"),

        @SerializedName(value = "PENDING")
        PENDING("PENDING");
    }
}
