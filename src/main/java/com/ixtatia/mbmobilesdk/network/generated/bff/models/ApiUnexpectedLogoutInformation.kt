package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

/**
 * Additional information about the unexpected logout
 */

data class ApiUnexpectedLogoutInformation(
    @SerializedName("errorCode") val errorCode: kotlin.String? = null,
    @SerializedName("errorReason") val errorReason: kotlin.String? = null,
    @SerializedName("refreshToken") val refreshToken: kotlin.String? = null,
    @SerializedName("loginType") val loginType: ApiCiamLoginType? = null
)
