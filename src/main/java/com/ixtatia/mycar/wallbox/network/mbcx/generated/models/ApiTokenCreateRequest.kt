package com.ixtatia.mycar.wallbox.network.mbcx.generated.models

import com.google.gson.annotations.SerializedName

/**
 * @param uid Unique Identifier, e.g. RfId
 * @param cscsStationId special identification for CSCS tokens
 * @param reference Reference of the authorization token
 * @param visualNumber Alias by which the token can be identified
 */

data class ApiTokenCreateRequest (

    @SerializedName("type")
    val type: ApiTokenCreateRequest.Type,

    /* Unique Identifier, e.g. RfId */
    @SerializedName("uid")
    val uid: kotlin.String,

    @SerializedName("activationStatus")
    val activationStatus: ApiTokenCreateRequest.ActivationStatus? = null,

    /* special identification for CSCS tokens */
    @SerializedName("cscsStationId")
    val cscsStationId: kotlin.String? = null,

    @SerializedName("issuer")
    val issuer: kotlin.String? = null,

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
         * This is a separate enum from ApiTokenDetail.ActivationStatus with the same strings, so
         * converting between them needs a match on value.
         */
        @SerializedName("ACTIVATED")
        ACTIVATED("ACTIVATED"),

        @SerializedName("INACTIVE")
        INACTIVE("INACTIVE"),

        @SerializedName("DEACTIVATED")
        DEACTIVATED("DEACTIVATED")
    }


    /**
    * Values: ISO14443,ISO15693,KEY_CODE,LOCAL,EMAID,MAC_ADDRESS
    */
    enum class Type(val value: kotlin.String) {

        /**
         * This set omits CENTRAL and NO_AUTHORIZATION, so a type taken from ApiToken or
         * ApiTokenDetail cannot always be sent back in a create request.
         */
        @SerializedName("ISO14443")
        ISO14443("ISO14443"),

        @SerializedName("ISO15693")
        ISO15693("ISO15693"),

        @SerializedName("KEY_CODE")
        KEY_CODE("KEY_CODE"),

        @SerializedName("LOCAL")
        LOCAL("LOCAL"),

        @SerializedName("EMAID")
        EMAID("EMAID"),

        /**
         * Constant order differs from the other Type enums, but JSON depends only on the
         * SerializedName string.
         */
        @SerializedName("MAC_ADDRESS")
        MAC_ADDRESS("MAC_ADDRESS")
    }


}
