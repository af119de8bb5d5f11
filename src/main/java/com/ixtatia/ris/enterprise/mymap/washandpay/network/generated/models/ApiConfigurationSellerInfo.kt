/*
 * Carries the seller's company, contact, registration, tax and management details plus a
 * disclaimer text, which Gson reads from the JSON keys named in each SerializedName annotation,
 * with the address as a nested object.
 */
package com.ixtatia.ris.enterprise.mymap.washandpay.network.generated.models

import com.google.gson.annotations.SerializedName

data class ApiConfigurationSellerInfo(
    @SerializedName("companyName")
    val companyName: String,
    @SerializedName("address")
    val address: ApiConfigurationSellerInfoAddress,
    @SerializedName("tel")
    val tel: String,
    @SerializedName("email")
    val email: String,
    @SerializedName("registrationPlace")
    val registrationPlace: String,
    @SerializedName("registrationNumber")
    val registrationNumber: String,
    @SerializedName("vatId")
    val vatId: String,
    @SerializedName("management")
    val management: List<String>,
    @SerializedName("disclaimer")
    val disclaimer: String
)
