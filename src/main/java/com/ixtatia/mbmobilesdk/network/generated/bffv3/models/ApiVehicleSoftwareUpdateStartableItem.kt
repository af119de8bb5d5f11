package com.ixtatia.mbmobilesdk.network.generated.bffv3.models

import com.google.gson.annotations.SerializedName

/**
 * Information about the update status. Contains data about the startability of the software update.
 */
data class ApiVehicleSoftwareUpdateStartableItem(
    /** Whether the software update is startable. */
    @SerializedName("startable") val startable: Boolean,
    /** The packageId of the software update. */
    @SerializedName("packageId") val packageId: String,
    @SerializedName("statusValue") val statusValue: String,
    @SerializedName("status") val status: Status
) {
    /** The status of the software update. */
    enum class Status(val value: String) {
        /**
         * This Status is a separate type from ApiVehicleSoftwareUpdateItem.Status. The two share
         * some names, but their constants never compare equal; compare across them through value.
         */
        @SerializedName("PENDING") PENDING("PENDING"),
        @SerializedName("SUCCESSFUL") SUCCESSFUL("SUCCESSFUL"),
        @SerializedName("STARTED") STARTED("STARTED"),
        @SerializedName("POSTPONED") POSTPONED("POSTPONED"),
        @SerializedName("INSTALLING") INSTALLING("INSTALLING"),
        @SerializedName("ERROR") ERROR("ERROR"),
        @SerializedName("FAILURE") FAILURE("FAILURE"),
        @SerializedName("PANIC") PANIC("PANIC"),
        @SerializedName("UNKNOWN") UNKNOWN("UNKNOWN")
    }
}
