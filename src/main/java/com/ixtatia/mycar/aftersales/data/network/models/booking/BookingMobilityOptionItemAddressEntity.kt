package com.ixtatia.mycar.aftersales.data.network.models.booking

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable because Gson leaves absent JSON keys null.
 */
data class BookingMobilityOptionItemAddressEntity(
    @SerializedName("countryCode") val countryCode: String?,
    @SerializedName("street") val street: String?,
    @SerializedName("houseName") val houseName: String?,
    @SerializedName("city") val city: String?,
    @SerializedName("zipCode") val zipCode: String?
)
