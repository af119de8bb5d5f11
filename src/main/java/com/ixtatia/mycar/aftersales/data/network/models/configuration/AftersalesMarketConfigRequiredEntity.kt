/*
 * Gson model whose registered flag stays null when the JSON omits it.
 */
package com.ixtatia.mycar.aftersales.data.network.models.configuration

import com.google.gson.annotations.SerializedName

data class AftersalesMarketConfigRequiredEntity(

    @SerializedName("registered")
    var registered: Boolean? = null
)
