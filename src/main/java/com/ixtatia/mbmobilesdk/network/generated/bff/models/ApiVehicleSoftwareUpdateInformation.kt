package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName
import java.time.OffsetDateTime

/**
 * Software update information of a vehicle (deprecated v1 read), in the form of the bffv3 model
 * of the same name. Only mbOsVersion is optional.
 */
data class ApiVehicleSoftwareUpdateInformation(
    @SerializedName("totalUpdates")
    val totalUpdates: Int,
    @SerializedName("availableUpdates")
    val availableUpdates: Int,
    @SerializedName("lastSynchronization")
    val lastSynchronization: OffsetDateTime,
    @SerializedName("updates")
    val updates: List<ApiVehicleSoftwareUpdateItem>,
    @SerializedName("mbOsVersion")
    val mbOsVersion: String? = null
)
