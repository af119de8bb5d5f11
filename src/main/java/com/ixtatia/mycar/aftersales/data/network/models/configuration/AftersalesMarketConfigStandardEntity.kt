/*
 * Gson model holding field settings for license plate and mileage; either stays null when its key
 * is absent.
 */
package com.ixtatia.mycar.aftersales.data.network.models.configuration

import com.google.gson.annotations.SerializedName

data class AftersalesMarketConfigStandardEntity (

    @SerializedName("licensePlate")
    var licensePlate: AftersalesFieldConfigurationEntity? = null,

    @SerializedName("mileage")
    var mileage: AftersalesFieldConfigurationEntity? = null
)
