/*
 * Contact channels of a dealer: phone, fax, email, mobile and website, each an optional string
 * that defaults to null.
 */
package com.ixtatia.mbmobilesdk.network.generated.bffv3.models

import com.google.gson.annotations.SerializedName

data class ApiDealerContact(
    @SerializedName("phone") val phone: String? = null,
    @SerializedName("fax") val fax: String? = null,
    @SerializedName("email") val email: String? = null,
    @SerializedName("mobile") val mobile: String? = null,
    @SerializedName("website") val website: String? = null
)
