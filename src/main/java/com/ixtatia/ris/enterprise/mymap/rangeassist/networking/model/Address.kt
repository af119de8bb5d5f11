package com.ixtatia.ris.enterprise.mymap.rangeassist.networking.model

import com.google.gson.annotations.SerializedName
import com.ixtatia.mycar.mapproviderapi.address.Address as MapAddress

/**
 * The address of a stop of an EQ optimized route, as the route backends send it.
 */
data class Address(
    @SerializedName("street")
    val street: String? = null,
    @SerializedName("houseNumber")
    val houseNumber: String? = null,
    @SerializedName("postalCode")
    val postalCode: String? = null,
    @SerializedName("city")
    val city: String? = null,
    @SerializedName("state")
    val state: String? = null,
    @SerializedName("countryCode")
    val countryCode: String? = null,
    @SerializedName("country")
    val country: String? = null
) {
    /**
     * The map's address, which the route screens format.
     */
    fun transformToTransferModel(): MapAddress = MapAddress.Factory.create(
        city = city,
        countryCode = countryCode,
        country = country,
        houseNumber = houseNumber,
        postalCode = postalCode,
        street = street,
        state = state
    )
}
