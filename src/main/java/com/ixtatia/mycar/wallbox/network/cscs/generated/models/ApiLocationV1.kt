/*
 * Holds one location read from or written to JSON by Gson, with each JSON key bound to its
 * property by the @SerializedName annotation above it.
 */
package com.ixtatia.mycar.wallbox.network.cscs.generated.models

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a key absent from the JSON leaves that property null, and
 * latitude and longitude are typed as Number rather than one fixed numeric type.
 */
data class ApiLocationV1 (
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
