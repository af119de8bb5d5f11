/*
 * Models the token request's fields as one Gson-mapped object, with the grant type limited to four
 * enum constants. Each constant carries its wire string twice: @SerializedName makes Gson write
 * it, and value exposes it to code that builds the request from plain strings, such as the form
 * fields of asTokenOauth2Post.
 */
package com.ixtatia.mbmobilesdk.network.generated.ciam.models

import com.google.gson.annotations.SerializedName

data class ApiAsTokenOauth2PostRequest (
    @SerializedName("client_id")
    val clientId: String,

    @SerializedName("grant_type")
    val grantType: GrantType,

    @SerializedName("password")
    val password: String,

    @SerializedName("scope")
    val scope: String,

    @SerializedName("username")
    val username: String,

    @SerializedName("refresh_token")
    val refreshToken: String,

    @SerializedName("device_code")
    val deviceCode: String,

    @SerializedName("code_verifier")
    val codeVerifier: String,

    @SerializedName("code")
    val code: String,

    @SerializedName("redirect_uri")
    val redirectUri: String
) {
    /**
     * Values: REFRESH_TOKEN,PASSWORD,URN_COLON_IETF_COLON_PARAMS_COLON_OAUTH_COLON_GRANT_MINUS_TYPE_COLON_DEVICE_CODE,AUTHORIZATION_CODE
     */

    enum class GrantType(val value: String) {
        @SerializedName("refresh_token") REFRESH_TOKEN("refresh_token"),
        @SerializedName("password") PASSWORD("password"),
        /**
         * Gson writes this constant as the full URN, not its Kotlin name, so the string must match
         * the device grant type character for character.
         */
        @SerializedName("urn:ietf:params:oauth:grant-type:device_code") URN_COLON_IETF_COLON_PARAMS_COLON_OAUTH_COLON_GRANT_MINUS_TYPE_COLON_DEVICE_CODE("urn:ietf:params:oauth:grant-type:device_code"),
        @SerializedName("authorization_code") AUTHORIZATION_CODE("authorization_code");
    }
}
