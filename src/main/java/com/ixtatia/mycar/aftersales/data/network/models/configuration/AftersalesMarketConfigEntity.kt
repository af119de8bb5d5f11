/*
 * Pairs a configuration key with its business section, which defaults to an empty business
 * instance when built in code.
 */
package com.ixtatia.mycar.aftersales.data.network.models.configuration

import com.google.gson.annotations.SerializedName

@Suppress("SpellCheckingInspection")
data class AftersalesMarketConfigEntity(
    @SerializedName("key")
    var key: String? = null,
    @SerializedName("business")
    var business: AftersalesMarketConfigBusinessEntity? = AftersalesMarketConfigBusinessEntity()
)
