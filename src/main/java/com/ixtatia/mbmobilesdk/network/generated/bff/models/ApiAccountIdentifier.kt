/*
 * Lists how an account is identified (email, mobile or both), with each constant's wire string
 * kept in value. Gson uses the annotations, while encode and decode convert by hand through
 * toString.
 */
package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

enum class ApiAccountIdentifier (val value: kotlin.String) {

    @SerializedName("EMAIL")
    EMAIL("EMAIL"),

    @SerializedName("MOBILE")
    MOBILE("MOBILE"),

    @SerializedName("EMAIL_AND_MOBILE")
    EMAIL_AND_MOBILE("EMAIL_AND_MOBILE");

    override fun toString(): String = value

    companion object {
        fun encode(data: Any?): String? {
            // toString returns value, so EMAIL_AND_MOBILE encodes as "EMAIL_AND_MOBILE".
            return if (data is ApiAccountIdentifier) {
                data.toString()
            } else {
                null
            }
        }

        // Matches the entry itself or its value, ignoring case
        fun decode(data: Any?): ApiAccountIdentifier? {
            // Null input returns null at once; any other input is compared through its toString,
            // so "Mobile" decodes to MOBILE.
            val normalizedData = data?.toString()?.lowercase() ?: return null
            return ApiAccountIdentifier.entries.firstOrNull { data === it || it.toString().lowercase() == normalizedData }
        }
    }
}
