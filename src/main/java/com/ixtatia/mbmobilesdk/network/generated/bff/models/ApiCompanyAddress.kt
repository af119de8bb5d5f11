package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

/**
 * An address
 *
 * @param countryCode The country code
 * @param street The street
 * @param houseNo The house number
 * @param zipCode The zip code
 * @param city The city
 */
data class ApiCompanyAddress(
    /* The country code */
    @SerializedName("countryCode")
    val countryCode: String? = null,
    /* The street */
    @SerializedName("street")
    val street: String? = null,
    /* The house number */
    @SerializedName("houseNo")
    val houseNo: String? = null,
    /* The zip code */
    @SerializedName("zipCode")
    val zipCode: String? = null,
    /* The city */
    @SerializedName("city")
    val city: String? = null
)
