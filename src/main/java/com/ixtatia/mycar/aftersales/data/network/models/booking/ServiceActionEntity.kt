package com.ixtatia.mycar.aftersales.data.network.models.booking

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable because Gson leaves absent JSON keys null.
 */
data class ServiceActionEntity(
    @SerializedName("included") val included: List<ServiceIncludedActionEntity>?,
    @SerializedName("optional") val optional: List<ServiceOptionalActionEntity>?
)
