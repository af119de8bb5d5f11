package com.ixtatia.mycar.aftersales.data.network.models.booking

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable because Gson leaves absent JSON keys null. addresses names the addresses the option asks for (PICK_UP, DELIVERY).
 */
data class MobilityOptionItemEntity(
    @SerializedName("id") val id: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("category") val category: String?,
    @SerializedName("origin") val origin: String?,
    @SerializedName("order") val order: Int?,
    @SerializedName("price") val price: MobilityOptionItemPriceEntity?,
    @SerializedName("leadTime") val leadTime: MobilityOptionValueEntity?,
    @SerializedName("regionalLimit") val regionalLimit: MobilityOptionValueEntity?,
    @SerializedName("addresses") val addresses: List<String>?
)
