package com.ixtatia.mycar.aftersales.data.network.models.booking

import com.google.gson.annotations.SerializedName

/**
 * The mobility options grouped by fulfillment id. Every field is nullable because Gson leaves absent JSON keys null.
 */
data class MobilityOptionsEntity(
    @SerializedName("groups") val groups: Map<String, MobilityOptionGroupEntity>?
)
