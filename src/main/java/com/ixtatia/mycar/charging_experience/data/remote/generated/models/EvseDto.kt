/*
 * Gson model of a charge point: its reference and a map from string keys to charging preferences.
 */
package com.ixtatia.mycar.charging_experience.data.remote.generated.models

import com.google.gson.annotations.SerializedName

data class EvseDto (
    @SerializedName("reference")
    val reference: kotlin.String? = null,
    @SerializedName("preferences")
    val preferences: kotlin.collections.Map<kotlin.String, PreferencesDto>? = null
)
