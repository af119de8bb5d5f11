/*
 * Groups business settings into extras, vehicle and legal sections, each read by Gson from the
 * JSON key of the same name.
 */
package com.ixtatia.mycar.aftersales.data.network.models.configuration

import com.google.gson.annotations.SerializedName

/**
 * When built in code, each section defaults to an empty instance rather than null.
 */
@Suppress("SpellCheckingInspection")
data class AftersalesMarketConfigBusinessEntity(
    @SerializedName("extras")
    var extras: AftersalesMarketConfigExtrasEntity? = AftersalesMarketConfigExtrasEntity(),
    @SerializedName("vehicle")
    var vehicle: AftersalesMarketConfigVehicleEntity? = AftersalesMarketConfigVehicleEntity(),
    @SerializedName("legal")
    var legal: AftersalesMarketConfigLegalsEntity? = AftersalesMarketConfigLegalsEntity()
)
