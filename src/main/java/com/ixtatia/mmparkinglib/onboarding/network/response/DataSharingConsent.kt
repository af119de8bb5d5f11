/*
 * Carries the personal details returned for data-sharing consent, and every field is nullable, so
 * Gson leaves a field null when its key is absent.
 */
package com.ixtatia.mmparkinglib.onboarding.network.response

import com.google.gson.annotations.SerializedName

/**
 * formattedAddress is a list of text lines, kept apart from the structured address.
 */
data class DataSharingConsent(
    @SerializedName("address")
    val address: Address?,
    @SerializedName("email")
    val email: String?,
    @SerializedName("firstname")
    val firstname: String?,
    @SerializedName("formattedAddress")
    val formattedAddress: List<String>?,
    @SerializedName("lastname1")
    val lastname1: String?,
    @SerializedName("lastname2")
    val lastname2: String?,
    @SerializedName("licenseplate")
    val licenseplate: String?
)
