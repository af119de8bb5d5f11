/*
 * Describes a token to create: type and uid must be given, while the other five fields are
 * optional and default to null. Each field's JSON key comes from its SerializedName, and the
 * nested enums fix the allowed type and status strings.
 */
package com.ixtatia.mycar.wallbox.network.cscs.generated.models

import com.google.gson.annotations.SerializedName

data class ApiTokenCreationRequestV1 (
    @SerializedName("type")
    val type: Type,

    @SerializedName("uid")
    val uid: kotlin.String,

    @SerializedName("chargingStationId")
    val chargingStationId: kotlin.String? = null,

    @SerializedName("reference")
    val reference: kotlin.String? = null,

    @SerializedName("activationStatus")
    val activationStatus: ActivationStatus? = null,

    @SerializedName("visualNumber")
    val visualNumber: kotlin.String? = null,

    @SerializedName("issuer")
    val issuer: kotlin.String? = null

) {

    /**
     * Values: ACTIVATED,INACTIVE,DEACTIVATED
     */
    enum class ActivationStatus(val value: kotlin.String) {
        /**
         * Gson matches the SerializedName string, not the constant name; here both are equal, and
         * value holds the same text.
         */
        @SerializedName(value = "ACTIVATED") ACTIVATED("ACTIVATED"),
        @SerializedName(value = "INACTIVE") INACTIVE("INACTIVE"),
        @SerializedName(value = "DEACTIVATED") DEACTIVATED("DEACTIVATED");
    }

    /**
     * Values: ISO14443,ISO15693,KEY_CODE,LOCAL,EMAID,MAC_ADDRESS
     */
    enum class Type(val value: kotlin.String) {
        /**
         * This set has no CENTRAL or NO_AUTHORIZATION, unlike ApiTokenDetailsResponseV1.Type, so
         * mapping a details type to this enum by name finds no match for those two.
         */
        @SerializedName(value = "ISO14443") ISO14443("ISO14443"),
        @SerializedName(value = "ISO15693") ISO15693("ISO15693"),
        @SerializedName(value = "KEY_CODE") KEY_CODE("KEY_CODE"),
        @SerializedName(value = "LOCAL") LOCAL("LOCAL"),
        @SerializedName(value = "EMAID") EMAID("EMAID"),
        @SerializedName(value = "MAC_ADDRESS") MAC_ADDRESS("MAC_ADDRESS");
    }

}
