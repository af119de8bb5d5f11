/*
 * Serializable settings record that Gson maps by the JSON keys vehicle, trailer, vin and
 * userSettings; only vehicle must be supplied.
 */
package com.ixtatia.ris.enterprise.mymap.features.oversizednavigation.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class OverSizedNavigationV2Settings(
    @SerializedName("vehicle") val vehicle: Vehicle,
    @SerializedName("trailer") val trailer: Trailer? = null,
    @SerializedName("vin") val vin: String? = null,
    @SerializedName("userSettings") val userSettings: UserSettings? = null
) : Serializable
