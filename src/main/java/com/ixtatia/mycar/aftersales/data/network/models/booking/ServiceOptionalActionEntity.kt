/*
 * Holds one optional service action as Gson maps it from JSON, with nested price and duration
 * objects; every field is nullable because Gson leaves absent keys null.
 */
package com.ixtatia.mycar.aftersales.data.network.models.booking

import com.google.gson.annotations.SerializedName

data class ServiceOptionalActionEntity(
        @SerializedName("id")
        val id: String?,
        @SerializedName("title")
        val title: String?,
        @SerializedName("price")
        val price: ServicePriceEntity?,
        @SerializedName("duration")
        val duration: ServiceActionDurationEntity?,
        @SerializedName("selected")
        val selected: Boolean?
)
