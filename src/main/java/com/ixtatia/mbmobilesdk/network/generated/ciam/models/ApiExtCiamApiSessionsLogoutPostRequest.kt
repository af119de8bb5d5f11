/*
 * Gson-mapped logout request body that holds only the refresh token to send.
 */
package com.ixtatia.mbmobilesdk.network.generated.ciam.models

import com.google.gson.annotations.SerializedName

internal data class ApiExtCiamApiSessionsLogoutPostRequest(
    @SerializedName("refresh_token")
    val refreshToken: String
)
