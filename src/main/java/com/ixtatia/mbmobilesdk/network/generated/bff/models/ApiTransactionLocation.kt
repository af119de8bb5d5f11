package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * Location of a transaction
 */

data class ApiTransactionLocation(

    @SerializedName("name")
    val name: kotlin.String? = null,

    @SerializedName("address")
    val address: kotlin.String? = null,

    @SerializedName("city")
    val city: kotlin.String? = null,

    @SerializedName("postalCode")
    val postalCode: kotlin.String? = null,

    @SerializedName("countryCode")
    val countryCode: kotlin.String? = null,

    @SerializedName("latitude")
    val latitude: BigDecimal? = null,

    @SerializedName("longitude")
    val longitude: BigDecimal? = null
)
