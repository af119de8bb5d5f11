/*
 * Gson model wrapping display settings for terms and conditions, defaulting to an empty display
 * object.
 */
package com.ixtatia.mycar.aftersales.data.network.models.configuration

import com.google.gson.annotations.SerializedName

data class AftersalesMarketConfigTermsConditionsEntity (

    @SerializedName("display")
    var display: AftersalesMarketConfigDisplayEntity? = AftersalesMarketConfigDisplayEntity()
)
