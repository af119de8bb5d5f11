package com.ixtatia.ris.enterprise.mymap.washandpay.network.generated.models

import com.google.gson.annotations.SerializedName

/**
 * Seller's address.
 * @property street Street information
 * @property houseNumber HouseNumber information
 * @property zip Zip value
 * @property city City information
 */
data class ApiConfigurationSellerInfoAddress(
    @SerializedName("street")
    val street: String,
    @SerializedName("houseNumber")
    val houseNumber: String,
    @SerializedName("zip")
    val zip: String,
    @SerializedName("city")
    val city: String,
)
