package com.ixtatia.mycar.aftersales.data.network.models.booking

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable because Gson leaves absent JSON keys null.
 */
data class ReservationMobilityOptionEntity(
    @SerializedName("id") val id: String?,
    @SerializedName("title") val title: String?
)
