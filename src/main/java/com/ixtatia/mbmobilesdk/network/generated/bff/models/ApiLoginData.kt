/*
 * Gson-mapped login request body: only the email-or-phone identifier is required, while country
 * code, nonce, captcha token and captcha provider default to null.
 */
package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

data class ApiLoginData(
    /** Email or phone number */
    @SerializedName("emailOrPhoneNumber")
    val emailOrPhoneNumber: String,
    @SerializedName("countryCode")
    val countryCode: String? = null,
    @SerializedName("nonce")
    val nonce: String? = null,
    @SerializedName("captchaToken")
    val captchaToken: String? = null,
    @SerializedName("captchaProvider")
    val captchaProvider: CaptchaProvider? = null
) {
    enum class CaptchaProvider(val value: String) {
        /**
         * Gson reads and writes the annotated string, which equals value.
         */
        @SerializedName("YiDun")
        YI_DUN("YiDun")
    }
}
