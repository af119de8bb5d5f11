/*
 * Gson model for vehicle settings; an absent standard key yields an empty standard object.
 */
package com.ixtatia.mycar.aftersales.data.network.models.configuration

import com.google.gson.annotations.SerializedName

data class AftersalesMarketConfigVehicleEntity (

    @SerializedName("standard")
    var standard: AftersalesMarketConfigStandardEntity? = AftersalesMarketConfigStandardEntity()
)
