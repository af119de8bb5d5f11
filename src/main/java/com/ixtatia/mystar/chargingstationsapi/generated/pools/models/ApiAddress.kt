package com.ixtatia.mystar.chargingstationsapi.generated.pools.models

import com.google.gson.annotations.SerializedName

/**
 * A postal address.
 */
data class ApiAddress(
    @SerializedName("streetAddress")
    val streetAddress: kotlin.String? = null,

    @SerializedName("zipCode")
    val zipCode: kotlin.String? = null,

    @SerializedName("city")
    val city: kotlin.String? = null,

    @SerializedName("state")
    val state: kotlin.String? = null,

    @SerializedName("countryCode")
    val countryCode: kotlin.String? = null
)
