/*
 * Postal address of a dealer; every part, the ISO country code included, is an optional string.
 */
package com.ixtatia.mbmobilesdk.network.generated.bffv3.models

import com.google.gson.annotations.SerializedName

data class ApiDealerAddress(
    @SerializedName("street") val street: String? = null,
    @SerializedName("zipCode") val zipCode: String? = null,
    @SerializedName("city") val city: String? = null,
    @SerializedName("countryIsoCode") val countryIsoCode: String? = null
)
