package com.ixtatia.mycar.aftersales.data.network.models.booking

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable because Gson leaves absent JSON keys null.
 */
data class ConfigurationMarketDetailsEntity(
    @SerializedName("isSupported") val isSupported: Boolean?,
    @SerializedName("isInMaintenance") val isInMaintenance: Boolean?,
    @SerializedName("supportedLanguages") val supportedLanguages: List<String>?
)
