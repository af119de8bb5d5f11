/*
 * Holds the token endpoint's JSON reply, with Gson mapping its snake_case keys onto these
 * properties. The refresh token and token type may be absent.
 */
package com.ixtatia.mbmobilesdk.network.generated.ciam.models

import com.google.gson.annotations.SerializedName

data class ApiAsTokenOauth2Post200Response (
    @SerializedName("expires_in")
    val expiresIn: Int,

    @SerializedName("access_token")
    val accessToken: String,

    @SerializedName("refresh_token")
    val refreshToken: String? = null,

    @SerializedName("token_type")
    val tokenType: String? = null
)
