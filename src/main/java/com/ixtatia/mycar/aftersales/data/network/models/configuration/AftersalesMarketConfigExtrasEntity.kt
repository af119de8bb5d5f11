/*
 * Holds extras settings: a nullable skip flag plus display and required sub-objects, each
 * defaulting to an empty instance when built in code and read by Gson from matching keys.
 */
package com.ixtatia.mycar.aftersales.data.network.models.configuration

import com.google.gson.annotations.SerializedName

@Suppress("SpellCheckingInspection")
data class AftersalesMarketConfigExtrasEntity(
    @SerializedName("skip")
    var skip: Boolean? = null,
    @SerializedName("display")
    var display: AftersalesMarketConfigDisplayEntity? = AftersalesMarketConfigDisplayEntity(),
    @SerializedName("required")
    var required: AftersalesMarketConfigRequiredEntity? = AftersalesMarketConfigRequiredEntity()
)
