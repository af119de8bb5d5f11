/*
 * Wraps one nullable flag, read by Gson from the JSON key registered.
 */
package com.ixtatia.mycar.aftersales.data.network.models.configuration

import com.google.gson.annotations.SerializedName

@Suppress("SpellCheckingInspection")
data class AftersalesMarketConfigDisplayEntity(
    @SerializedName("registered")
    var registered: Boolean? = null
)
