package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

/**
 * Confirms a verification transaction with the one-time password sent to the new user id.
 *
 * @param confirmationType kind of user id that was verified
 * @param newUserName the new user id
 * @param oneTimePassword the one-time password
 */
data class ApiVerificationTransactionConfirmation(
    @SerializedName("confirmationType")
    val confirmationType: ConfirmationType,
    @SerializedName("newUserName")
    val newUserName: String,
    @SerializedName("oneTimePassword")
    val oneTimePassword: String
) {
    /**
     * Values: EMAIL,MOBILE_PHONE_NUMBER
     */
    enum class ConfirmationType(val value: String) {
        @SerializedName("EMAIL") EMAIL("EMAIL"),
        @SerializedName("MOBILE_PHONE_NUMBER") MOBILE_PHONE_NUMBER("MOBILE_PHONE_NUMBER");
    }
}
