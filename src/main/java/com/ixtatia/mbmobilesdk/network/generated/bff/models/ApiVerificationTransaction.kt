package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

/**
 * Starts the verification of a new user id.
 *
 * @param type kind of user id to verify
 * @param subject the new user id (mail address or mobile phone number)
 */
data class ApiVerificationTransaction(
    @SerializedName("type")
    val type: Type,
    @SerializedName("subject")
    val subject: String
) {
    /**
     * Values: EMAIL,MOBILE_PHONE_NUMBER
     */
    enum class Type(val value: String) {
        @SerializedName("EMAIL") EMAIL("EMAIL"),
        @SerializedName("MOBILE_PHONE_NUMBER") MOBILE_PHONE_NUMBER("MOBILE_PHONE_NUMBER");
    }
}
