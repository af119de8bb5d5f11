/*
 * Gson-mapped token request that pairs a grant type with a device code and a client id.
 */
package com.ixtatia.mbmobilesdk.network.generated.ciam.models

import com.google.gson.annotations.SerializedName

internal data class ApiDeviceCodeRequestModel(
    @SerializedName("grant_type")
    val grantType: GrantType,
    @SerializedName("device_code")
    val deviceCode: String,
    @SerializedName("client_id")
    val clientId: String
) {

    /**
     * Each value duplicates the SerializedName string, so the wire form is available without
     * serializing.
     */
    enum class GrantType(val value: String) {
        @SerializedName("refresh_token")
        REFRESH_TOKEN("refresh_token"),
        @SerializedName("password")
        PASSWORD("password"),
        /**
         * The constant name spells the URN's colons and minus sign out as words, while Gson writes
         * the full URN string from the annotation.
         */
        @SerializedName("urn:ietf:params:oauth:grant-type:device_code")
        URN_COLON_IETF_COLON_PARAMS_COLON_OAUTH_COLON_GRANT_MINUS_TYPE_COLON_DEVICE_CODE("urn:ietf:params:oauth:grant-type:device_code"),
        @SerializedName("authorization_code")
        AUTHORIZATION_CODE("authorization_code")
    }
}
