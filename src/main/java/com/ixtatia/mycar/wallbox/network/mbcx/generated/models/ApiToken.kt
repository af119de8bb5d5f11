package com.ixtatia.mycar.wallbox.network.mbcx.generated.models

import com.google.gson.annotations.SerializedName

/**
 * Model to reference a token
 *
 * @param id Technical identifier of the token
 * @param uid Unique Identifier, e.g. RfId
 * @param userId owning user
 */

data class ApiToken (

    @SerializedName("id")
    val id: kotlin.String? = null,

    @SerializedName("type")
    val type: ApiToken.Type? = null,

    @SerializedName("uid")
    val uid: kotlin.String? = null,

    @SerializedName("userId")
    val userId: kotlin.String? = null

    ) {
    /**
    * types of authorization tokens
    *
    * Values: CENTRAL,EMAID,ISO14443,ISO15693,KEY_CODE,LOCAL,MAC_ADDRESS,NO_AUTHORIZATION
    */
    enum class Type(val value: kotlin.String) {

        /**
         * Gson matches these SerializedName strings, not the constant names. A string not listed
         * here is read as a null type.
         */
        @SerializedName("CENTRAL")
        CENTRAL("CENTRAL"),

        @SerializedName("EMAID")
        EMAID("EMAID"),

        @SerializedName("ISO14443")
        ISO14443("ISO14443"),

        @SerializedName("ISO15693")
        ISO15693("ISO15693"),

        @SerializedName("KEY_CODE")
        KEY_CODE("KEY_CODE"),

        @SerializedName("LOCAL")
        LOCAL("LOCAL"),

        @SerializedName("MAC_ADDRESS")
        MAC_ADDRESS("MAC_ADDRESS"),

        /**
         * NO_AUTHORIZATION and CENTRAL exist here but not in ApiTokenCreateRequest.Type.
         */
        @SerializedName("NO_AUTHORIZATION")
        NO_AUTHORIZATION("NO_AUTHORIZATION")
    }
}
