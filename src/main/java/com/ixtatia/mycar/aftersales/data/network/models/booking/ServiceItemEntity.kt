/*
 * Gson model of a bookable service received from the network. Every field is nullable, covering
 * its id, text, category, base price, sort order, actions and remark. It also lists the ids of
 * services it cannot be combined with.
 */
package com.ixtatia.mycar.aftersales.data.network.models.booking

import com.google.gson.annotations.SerializedName

data class ServiceItemEntity(
    @SerializedName("id")
    val id: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("actions")
    val actions: ServiceActionEntity?,
    @SerializedName("category")
    val category: String?,
    @SerializedName("basePrice")
    val basePrice: ServicePriceEntity?,
    @SerializedName("order")
    val order: Int?,
    @SerializedName("incompatibleServices")
    val incompatibleServices: List<String>?,
    @SerializedName("remark")
    val remark: RemarkEntity?,
)
