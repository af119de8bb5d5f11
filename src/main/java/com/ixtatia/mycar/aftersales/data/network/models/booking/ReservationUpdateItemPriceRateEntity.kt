package com.ixtatia.mycar.aftersales.data.network.models.booking

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable because Gson leaves absent JSON keys null.
 */
data class ReservationUpdateItemPriceRateEntity(
    @SerializedName("gross") val gross: Double?,
    @SerializedName("unit") val unit: String?,
    @SerializedName("quantity") val quantity: Int?,
    @SerializedName("net") val net: Double?,
    @SerializedName("taxes") val taxes: List<ReservationUpdateItemPriceRateTaxesEntity>?
)
