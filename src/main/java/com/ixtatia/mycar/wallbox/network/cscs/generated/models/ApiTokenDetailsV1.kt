/*
 * Carries one token record through Gson, with id, userId and type always typed as present and uid
 * optional, defaulting to null when the constructor is called without it.
 */
package com.ixtatia.mycar.wallbox.network.cscs.generated.models

import com.google.gson.annotations.SerializedName

data class ApiTokenDetailsV1(
    @SerializedName("id")
    val id: String,

    @SerializedName("userId")
    val userId: String,

    @SerializedName("type")
    val type: Type,

    @SerializedName("uid")
    val uid: String? = null
) {

    enum class Type(val value: String) {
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
        NO_AUTHORIZATION("NO_AUTHORIZATION");
    }
}
