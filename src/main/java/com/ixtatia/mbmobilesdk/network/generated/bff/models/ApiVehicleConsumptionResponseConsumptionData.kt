/*
 * Wraps a list of consumption entries together with an optional changed flag, both read by Gson
 * from JSON.
 */
package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

data class ApiVehicleConsumptionResponseConsumptionData (
    @SerializedName(value="value")
     val value: List<ApiVehicleConsumptionResponseConsumptionDataValueInner>,
    @SerializedName(value="changed")
     val changed: Boolean? = null
)
