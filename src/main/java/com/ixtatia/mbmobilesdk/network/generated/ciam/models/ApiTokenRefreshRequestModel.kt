package com.ixtatia.mbmobilesdk.network.generated.ciam.models

import com.google.gson.annotations.SerializedName

/**
 * Request body for token refresh API
 */
public data class ApiTokenRefreshRequestModel(
  /**
   * Determines how to generate refresh token
   *
   * Values: refresh_token,password,urn_colon_ietf_colon_params_colon_oauth_colon_grant_minus_type_colon_device_code,authorization_code
   */
  @SerializedName(value = "grant_type")
  public val grantType: GrantType,
  /**
   * The refresh token used to obtain a new access token
   */
  @SerializedName(value = "refresh_token")
  public val refreshToken: String,
) {

  /**
   * Determines how to generate refresh token
   *
   * Values: refresh_token,password,urn_colon_ietf_colon_params_colon_oauth_colon_grant_minus_type_colon_device_code,authorization_code
   */
  public enum class GrantType(
    public val `value`: String,
  ) {
    /**
     * When Gson reads a grant_type string not listed here, it yields null, despite the non-null
     * property type.
     */
    @SerializedName(value = "refresh_token")
    REFRESH_TOKEN("refresh_token"),
    @SerializedName(value = "password")
    PASSWORD("password"),
    /**
     * Same constants and strings as the login GrantType, but a separate type, so a change here
     * must be repeated there.
     */
    @SerializedName(value = "urn:ietf:params:oauth:grant-type:device_code")
    URN_COLON_IETF_COLON_PARAMS_COLON_OAUTH_COLON_GRANT_MINUS_TYPE_COLON_DEVICE_CODE("urn:ietf:params:oauth:grant-type:device_code"),
    @SerializedName(value = "authorization_code")
    AUTHORIZATION_CODE("authorization_code"),
  }
}
