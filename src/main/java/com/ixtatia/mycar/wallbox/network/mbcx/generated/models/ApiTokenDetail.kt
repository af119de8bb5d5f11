package com.ixtatia.mycar.wallbox.network.mbcx.generated.models

import com.google.gson.annotations.SerializedName

/**
 * Detailed token model
 *
 * @param id Technical identifier of the token
 * @param uid Unique Identifier, e.g. RfId
 * @param userId owning user
 * @param reference Reference of the authorization token
 * @param visualNumber Alias by which the token can be identified
 */

data class ApiTokenDetail (

    @SerializedName("activationStatus")
    val activationStatus: ApiTokenDetail.ActivationStatus,

    /* Technical identifier of the token */
    @SerializedName("id")
    val id: kotlin.String,

    @SerializedName("type")
    val type: ApiTokenDetail.Type,

    /* Unique Identifier, e.g. RfId */
    @SerializedName("uid")
    val uid: kotlin.String,

    /* owning user */
    @SerializedName("userId")
    val userId: kotlin.String,

    /* Reference of the authorization token */
    @SerializedName("reference")
    val reference: kotlin.String? = null,

    /* Alias by which the token can be identified */
    @SerializedName("visualNumber")
    val visualNumber: kotlin.String? = null

) {

    /**
    * Values: ACTIVATED,INACTIVE,DEACTIVATED
    */
    enum class ActivationStatus(val value: kotlin.String) {

        /**
         * Gson reads an unknown status string as null, and because it skips Kotlin's null checks,
         * this non-null property can then hold null.
         */
        @SerializedName("ACTIVATED")
        ACTIVATED("ACTIVATED"),

        @SerializedName("INACTIVE")
        INACTIVE("INACTIVE"),

        /**
         * These are the same strings as ApiTokenCreateRequest.ActivationStatus, but it is a
         * distinct type, so one is not assignable to the other.
         */
        @SerializedName("DEACTIVATED")
        DEACTIVATED("DEACTIVATED")
    }


    /**
    * Values: CENTRAL,EMAID,ISO14443,ISO15693,KEY_CODE,LOCAL,MAC_ADDRESS,NO_AUTHORIZATION
    */
    enum class Type(val value: kotlin.String) {

        /**
         * This includes CENTRAL and NO_AUTHORIZATION, which ApiTokenCreateRequest.Type cannot
         * express. Map by value and handle these two when building a create request.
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

        @SerializedName("NO_AUTHORIZATION")
        NO_AUTHORIZATION("NO_AUTHORIZATION")
    }


}
