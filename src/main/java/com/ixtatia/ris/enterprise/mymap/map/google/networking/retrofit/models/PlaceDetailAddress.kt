/*
 * Gson model of the address returned by the place-detail service, with every field nullable and
 * defaulting to null, plus a conversion to the shared Address model.
 */
package com.ixtatia.ris.enterprise.mymap.map.google.networking.retrofit.models

import com.ixtatia.mycar.mapproviderapi.address.Address
import com.google.gson.annotations.SerializedName

/**
 * Model class for the retrofit service. It represents the response from the API.
 */

data class PlaceDetailAddress(
    @SerializedName("city")
    var city: String? = null,
    @SerializedName("country")
    var country: String? = null,
    @SerializedName("countryCode")
    var countryCode: String? = null,
    @SerializedName("district")
    var district: String? = null,
    @SerializedName("house")
    var house: String? = null,
    @SerializedName("postalCode")
    var postalCode: String? = null,
    @SerializedName("state")
    var state: String? = null,
    @SerializedName("street")
    var street: String? = null,

    @SerializedName("subdistrict")
    var subdistrict: String? = null,

    @SerializedName("text")
    var text: String? = null
) {
    /**
     * Returns null when Address.Factory.create yields null, which DefaultPlaceDetailsRepository
     * then reports as a failed request.
     */
    fun transformToTransferModel(): Address? {
        // The arguments are positional and their order differs from the field order, for example
        // text comes before state, so it must follow the factory's parameter list.
        return Address.Factory.create(
            city,
            countryCode,
            country,
            district,
            house,
            postalCode,
            street,
            text,
            state
        )
    }
}
