/*
 * A pending sub user: a required authorizationId with an optional email and mobile number, but no
 * names or validity.
 */
package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

data class ApiVehicleUserListResponseBodySubUsersPendingSubusersInner(
    @SerializedName("authorizationId") val authorizationId: String,
    @SerializedName("email") val email: String? = null,
    @SerializedName("mobileNumber") val mobileNumber: String? = null
)
