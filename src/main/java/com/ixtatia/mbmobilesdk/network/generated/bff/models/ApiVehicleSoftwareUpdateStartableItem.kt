/*
 * Says whether an update can be started remotely, bound from JSON by Gson with every property
 * nullable and null by default. It keeps a plain statusValue string beside the status enum.
 */
package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

data class ApiVehicleSoftwareUpdateStartableItem(

    @SerializedName("startable")
    val startable: Boolean? = null,
    @SerializedName("packageId")
    val packageId: String? = null,
    @SerializedName("statusValue")
    val statusValue: String? = null,
    @SerializedName("status")
    val status: Status? = null
) {
    /**
     * Values: PENDING,SUCCESSFUL,STARTED,POSTPONED,INSTALLING,ERROR,FAILURE,PANIC,UNKNOWN
     */
    enum class Status(val value: String) {
        /**
         * Gson maps only these names, so any other status string leaves status null, while the
         * separate statusValue string is read as it stands.
         */
        @SerializedName("PENDING") PENDING("PENDING"),
        @SerializedName("SUCCESSFUL") SUCCESSFUL("SUCCESSFUL"),
        @SerializedName("STARTED") STARTED("STARTED"),
        @SerializedName("POSTPONED") POSTPONED("POSTPONED"),
        @SerializedName("INSTALLING") INSTALLING("INSTALLING"),
        @SerializedName("ERROR") ERROR("ERROR"),
        @SerializedName("FAILURE") FAILURE("FAILURE"),
        @SerializedName("PANIC") PANIC("PANIC"),
        @SerializedName("UNKNOWN") UNKNOWN("UNKNOWN");
    }
}
