package com.ixtatia.mycar.aftersales.data.network.models.booking

import com.google.gson.annotations.SerializedName

/**
 * The dealer's name and address as display lines. Every field is nullable because Gson leaves absent JSON keys null.
 */
data class BookingDealerRenderedDataEntity(
    @SerializedName("nameLine1") val nameLine1: String?,
    @SerializedName("nameLine2") val nameLine2: String?,
    @SerializedName("nameLine3") val nameLine3: String?,
    @SerializedName("addressLine1") val addressLine1: String?,
    @SerializedName("addressLine2") val addressLine2: String?,
    @SerializedName("addressLine3") val addressLine3: String?
)
