package com.ixtatia.mbmobilesdk.network.generated.ciam.models

import com.google.gson.annotations.SerializedName

/**
 * Request body for logout API. In this model need to pass the refresh token and client_id.
 */
public data class ApiLogoutRequestModel(
  /**
   * Unique identifier for each client
   */
  @SerializedName(value = "client_id")
  public val clientId: String,
  /**
   * The refresh token to be invalidated on logout.
   */
  @SerializedName(value = "token")
  public val token: String,
  /**
   * Type of the token being invalidated
   *
   * Values: refresh_token
   */
  @SerializedName(value = "token_type_hint")
  public val tokenTypeHint: TokenTypeHint,
) {

  /**
   * Type of the token being invalidated
   *
   * Values: refresh_token
   */
  public enum class TokenTypeHint(
    public val `value`: String,
  ) {
    /**
     * This is the only hint allowed. The annotation makes Gson send lowercase "refresh_token"
     * instead of the constant name, matching value.
     */
    @SerializedName(value = "refresh_token")
    REFRESH_TOKEN("refresh_token"),
  }
}
