package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so Gson can build this from an empty object or from any subset
 * of these keys.
 */
data class ApiDealerAddress(
    /** Street name */
    @SerializedName("street")
    val street: String? = null,
    /** Addition to the address */
    @SerializedName("addressAddition")
    val addressAddition: String? = null,
    /** Zip Code / Postal Code */
    @SerializedName("zipCode")
    val zipCode: String? = null,
    /** City Name */
    @SerializedName("city")
    val city: String? = null,
    /** District Name */
    @SerializedName("district")
    val district: String? = null,
    /** Country ISO Code */
    @SerializedName("countryIsoCode")
    val countryIsoCode: String? = null
)
