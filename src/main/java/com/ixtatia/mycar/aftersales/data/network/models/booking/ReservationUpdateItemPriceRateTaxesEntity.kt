package com.ixtatia.mycar.aftersales.data.network.models.booking

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable because Gson leaves absent JSON keys null.
 */
data class ReservationUpdateItemPriceRateTaxesEntity(
    @SerializedName("type") val type: String?,
    @SerializedName("value") val value: Double?
)
