package com.ixtatia.mbmobilesdk.network.generated.ciam.models

import com.google.gson.annotations.SerializedName

/**
 * tokens for an authenticated user
 */
public data class ApiLoginResponseModel(
  /**
   * Lifetime of the access token
   */
  @SerializedName(value = "expires_in")
  public val expiresIn: Int,
  /**
   * Access token
   */
  @SerializedName(value = "access_token")
  public val accessToken: String,
  /**
   * Refresh token, if one was issued
   */
  @SerializedName(value = "refresh_token")
  public val refreshToken: String? = null,
  @SerializedName(value = "token_type")
  public val tokenType: String? = null,
)
