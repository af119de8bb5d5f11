package com.ixtatia.mbmobilesdk.network.generated.ciam.models

import com.google.gson.annotations.SerializedName

/**
 * Request body for authentication using a username and password
 */
public data class ApiLoginRequestModel(
  /**
   * OAuth2 client id of the requesting app
   */
  @SerializedName(value = "client_id")
  public val clientId: String,
  /**
   * Determines how authorization is granted to a client
   *
   * Values: refresh_token,password,urn_colon_ietf_colon_params_colon_oauth_colon_grant_minus_type_colon_device_code,authorization_code
   */
  @SerializedName(value = "grant_type")
  public val grantType: GrantType,
  /**
   * User password
   */
  @SerializedName(value = "password")
  public val password: String,
  /**
   * OAuth2 scope claim to restrict access
   */
  @SerializedName(value = "scope")
  public val scope: String,
  /**
   * Unique identifier of a user account
   */
  @SerializedName(value = "username")
  public val username: String,
) {

  /**
   * Determines how authorization is granted to a client
   *
   * Values: refresh_token,password,urn_colon_ietf_colon_params_colon_oauth_colon_grant_minus_type_colon_device_code,authorization_code
   */
  public enum class GrantType(
    public val `value`: String,
  ) {
    /**
     * Without the annotation Gson would send "REFRESH_TOKEN". The wire name and value must match.
     */
    @SerializedName(value = "refresh_token")
    REFRESH_TOKEN("refresh_token"),
    @SerializedName(value = "password")
    PASSWORD("password"),
    /**
     * Gson writes this annotated string, not the constant name, so the request carries the
     * colon-separated URN. Keep it equal to the value argument.
     */
    @SerializedName(value = "urn:ietf:params:oauth:grant-type:device_code")
    URN_COLON_IETF_COLON_PARAMS_COLON_OAUTH_COLON_GRANT_MINUS_TYPE_COLON_DEVICE_CODE("urn:ietf:params:oauth:grant-type:device_code"),
    /**
     * Same rule here: the annotation and value stay identical.
     */
    @SerializedName(value = "authorization_code")
    AUTHORIZATION_CODE("authorization_code"),
  }
}
