/*
 * Groups the license-plate and UHF availability flags with a list of AccessPayStatus entries;
 * every field is nullable, so a missing JSON key reads as null.
 */
package com.ixtatia.mmparkinglib.onboarding.network.response

import com.google.gson.annotations.SerializedName

data class Accesspay(
    @SerializedName("accessPayLicensePlateAvailable")
    val accessPayLicensePlateAvailable: Boolean?,
    @SerializedName("accessPayUHFAvailable")
    val accessPayUHFAvailable: Boolean?,
    @SerializedName("accessPayStatus")
    val accessPayStatus: List<AccessPayStatus>?
)
