/*
 * Gson-mapped action included in a service, with an optional id, title, price and duration. Each
 * field stays null when its key is missing.
 */
package com.ixtatia.mycar.aftersales.data.network.models.booking

import com.google.gson.annotations.SerializedName

data class ServiceIncludedActionEntity(
    @SerializedName("id")
    val id: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("price")
    val price: ServicePriceEntity?,
    @SerializedName("duration")
    val duration: ServiceActionDurationEntity?,
)
