/*
 * Models a postal address as fifteen nullable strings, each bound to a JSON key of the same name.
 */
package com.ixtatia.mmparkinglib.onboarding.network.response

import com.google.gson.annotations.SerializedName

/**
 * No field is required and none is checked, so callers must handle any mix of null parts, for
 * instance a street with no houseNo, when formatting the address.
 */
data class Address(
    @SerializedName("addressLine1")
    val addressLine1: String?,
    @SerializedName("addressLine2")
    val addressLine2: String?,
    @SerializedName("addressLine3")
    val addressLine3: String?,
    @SerializedName("city")
    val city: String?,
    @SerializedName("countryCode")
    val countryCode: String?,
    @SerializedName("doorNo")
    val doorNo: String?,
    @SerializedName("floorNo")
    val floorNo: String?,
    @SerializedName("houseName")
    val houseName: String?,
    @SerializedName("houseNo")
    val houseNo: String?,
    @SerializedName("postOfficeBox")
    val postOfficeBox: String?,
    @SerializedName("province")
    val province: String?,
    @SerializedName("state")
    val state: String?,
    @SerializedName("street")
    val street: String?,
    @SerializedName("streetType")
    val streetType: String?,
    @SerializedName("zipCode")
    val zipCode: String?
)
