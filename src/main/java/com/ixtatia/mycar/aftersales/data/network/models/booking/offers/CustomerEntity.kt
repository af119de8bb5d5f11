package com.ixtatia.mycar.aftersales.data.network.models.booking.offers

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable because Gson leaves absent JSON keys null.
 */
data class CustomerEntity(
    @SerializedName("firstName") val firstName: String?,
    @SerializedName("lastName") val lastName: String?,
    @SerializedName("salutation") val salutation: String?,
    @SerializedName("companyName") val companyName: String?,
    @SerializedName("ciamId") val ciamId: String?,
    @SerializedName("street") val street: String?,
    @SerializedName("streetNumber") val streetNumber: String?,
    @SerializedName("zipCode") val zipCode: String?,
    @SerializedName("city") val city: String?,
    @SerializedName("mobile") val mobile: String?,
    @SerializedName("email") val email: String?
)
