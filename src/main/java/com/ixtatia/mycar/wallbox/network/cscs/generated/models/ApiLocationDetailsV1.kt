package com.ixtatia.mycar.wallbox.network.cscs.generated.models

import com.google.gson.annotations.SerializedName

/**
 * Location details sent with an activation; every field defaults to null.
 */
data class ApiLocationDetailsV1 (
    @SerializedName("id")
    val id: kotlin.Long? = null,
    @SerializedName("latitude")
    val latitude: kotlin.Number? = null,
    @SerializedName("longitude")
    val longitude: kotlin.Number? = null,
    @SerializedName("house")
    val house: kotlin.String? = null,
    @SerializedName("street")
    val street: kotlin.String? = null,
    @SerializedName("postCode")
    val postCode: kotlin.String? = null,
    @SerializedName("city")
    val city: kotlin.String? = null,
    @SerializedName("administrativeArea")
    val administrativeArea: kotlin.String? = null,
    @SerializedName("countryName")
    val countryName: kotlin.String? = null,
    @SerializedName("countryCode")
    val countryCode: kotlin.String? = null

)
