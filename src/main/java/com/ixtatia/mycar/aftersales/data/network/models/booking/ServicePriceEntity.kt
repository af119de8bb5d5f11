package com.ixtatia.mycar.aftersales.data.network.models.booking

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable because Gson leaves absent JSON keys null.
 */
data class ServicePriceEntity(
    @SerializedName("currency") val currency: String?,
    @SerializedName("gross") val gross: Double?,
    @SerializedName("model") val model: String?,
    @SerializedName("net") val net: Double?,
    @SerializedName("rates") val rates: List<ServicePriceRateEntity>?
)
