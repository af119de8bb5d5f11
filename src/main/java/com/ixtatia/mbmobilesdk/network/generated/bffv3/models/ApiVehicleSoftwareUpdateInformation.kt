/*
 * Summarizes vehicle software updates through total and available counts, the last synchronization
 * time as an OffsetDateTime, the list of ApiVehicleSoftwareUpdateItem entries and an optional
 * mbOsVersion string.
 */
package com.ixtatia.mbmobilesdk.network.generated.bffv3.models

import com.google.gson.annotations.SerializedName

import java.time.OffsetDateTime

/**
 * Only mbOsVersion has a default, so every other field must be passed when the class is
 * constructed directly.
 */
data class ApiVehicleSoftwareUpdateInformation (

    @SerializedName("totalUpdates")
    val totalUpdates: kotlin.Int,

    @SerializedName("availableUpdates")
    val availableUpdates: kotlin.Int,

    @SerializedName("lastSynchronization")
    val lastSynchronization: OffsetDateTime,

    @SerializedName("updates")
    val updates: kotlin.collections.List<ApiVehicleSoftwareUpdateItem>,

    @SerializedName("mbOsVersion")
    val mbOsVersion: kotlin.String? = null

)
