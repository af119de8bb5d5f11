package com.ixtatia.mbmobilesdk.network.generated.ciam.models

import com.google.gson.annotations.SerializedName

/**
 * Request body for web login
 */
public data class ApiWebloginRequestModel(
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
  /**
   * Code verifier value
   */
  @SerializedName(value = "code_verifier")
  public val codeVerifier: String,
  /**
   * Code token for WebLogin
   */
  @SerializedName(value = "code")
  public val code: String,
  /**
   * Redirect url of the mobile app
   */
  @SerializedName(value = "redirect_uri")
  public val redirectUri: String,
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
     * Third copy of this enum, alongside the login and token refresh models. Edit all three
     * together.
     */
    @SerializedName(value = "refresh_token")
    REFRESH_TOKEN("refresh_token"),
    @SerializedName(value = "password")
    PASSWORD("password"),
    /**
     * The annotation, not the constant name, sets the JSON string. The value argument carries the
     * same URN and must stay in step.
     */
    @SerializedName(value = "urn:ietf:params:oauth:grant-type:device_code")
    URN_COLON_IETF_COLON_PARAMS_COLON_OAUTH_COLON_GRANT_MINUS_TYPE_COLON_DEVICE_CODE("urn:ietf:params:oauth:grant-type:device_code"),
    /**
     * In OAuth2 this grant pairs with the code, code_verifier and redirect_uri fields of this
     * body. Gson writes the lowercase annotated string.
     */
    @SerializedName(value = "authorization_code")
    AUTHORIZATION_CODE("authorization_code"),
  }
}
