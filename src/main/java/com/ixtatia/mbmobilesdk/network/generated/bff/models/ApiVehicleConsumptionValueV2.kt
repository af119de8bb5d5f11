/*
 * Holds one consumption reading with its changed flag and a Long timestamp; all three properties
 * are non-null and have no defaults.
 */
package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

data class ApiVehicleConsumptionValueV2 (
    @SerializedName(value="value")
     val value: Double,
    @SerializedName(value="changed")
     val changed: Boolean,
    @SerializedName(value="timestamp")
     val timestamp: Long
)
