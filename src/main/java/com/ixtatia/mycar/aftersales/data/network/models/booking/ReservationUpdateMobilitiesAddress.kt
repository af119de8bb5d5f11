package com.ixtatia.mycar.aftersales.data.network.models.booking

import com.google.gson.annotations.SerializedName

/**
 * Patch value: one address of a mobility option.
 */
data class ReservationUpdateMobilitiesAddress(
    @SerializedName("houseNumber") val houseNumber: String?,
    @SerializedName("street") val street: String?,
    @SerializedName("city") val city: String?,
    @SerializedName("zipCode") val zipCode: String?,
    @SerializedName("countryCode") val countryCode: String?
)
