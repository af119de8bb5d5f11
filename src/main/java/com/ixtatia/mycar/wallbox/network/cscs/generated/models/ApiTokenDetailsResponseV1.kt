/*
 * Holds a token as returned, where id, type, uid, userId and activationStatus are declared
 * non-null and reference and visualNumber may be absent. Each field is read from the JSON key in
 * its SerializedName, and the nested enums list the accepted strings.
 */
package com.ixtatia.mycar.wallbox.network.cscs.generated.models

import com.google.gson.annotations.SerializedName

data class ApiTokenDetailsResponseV1 (
    @SerializedName("id")
    val id: kotlin.String,

    @SerializedName("type")
    val type: Type,

    @SerializedName("uid")
    val uid: kotlin.String,

    @SerializedName("userId")
    val userId: kotlin.String,

    @SerializedName("activationStatus")
    val activationStatus: ActivationStatus,

    @SerializedName("reference")
    val reference: kotlin.String? = null,

    @SerializedName("visualNumber")
    val visualNumber: kotlin.String? = null

) {

    /**
     * Values: INACTIVE,ACTIVATED,DEACTIVATED
     */
    enum class ActivationStatus(val value: kotlin.String) {
        /**
         * This enum is a separate type from the request's ActivationStatus despite the same three
         * strings, so passing a status between them needs a mapping, for example by value.
         */
        @SerializedName(value = "INACTIVE") INACTIVE("INACTIVE"),
        @SerializedName(value = "ACTIVATED") ACTIVATED("ACTIVATED"),
        @SerializedName(value = "DEACTIVATED") DEACTIVATED("DEACTIVATED");
    }

    /**
     * Values: CENTRAL,NO_AUTHORIZATION,ISO14443,ISO15693,KEY_CODE,LOCAL,EMAID,MAC_ADDRESS
     */
    enum class Type(val value: kotlin.String) {
        /**
         * CENTRAL and NO_AUTHORIZATION exist only here, so a token read with either type cannot be
         * described by ApiTokenCreationRequestV1.Type.
         */
        @SerializedName(value = "CENTRAL") CENTRAL("CENTRAL"),
        @SerializedName(value = "NO_AUTHORIZATION") NO_AUTHORIZATION("NO_AUTHORIZATION"),
        @SerializedName(value = "ISO14443") ISO14443("ISO14443"),
        @SerializedName(value = "ISO15693") ISO15693("ISO15693"),
        @SerializedName(value = "KEY_CODE") KEY_CODE("KEY_CODE"),
        @SerializedName(value = "LOCAL") LOCAL("LOCAL"),
        @SerializedName(value = "EMAID") EMAID("EMAID"),
        @SerializedName(value = "MAC_ADDRESS") MAC_ADDRESS("MAC_ADDRESS");
    }

}
