/*
 * Maps the two prerequisite actions between wire strings and enum constants; Gson uses the
 * SerializedName tags, while encode and decode convert by hand through toString.
 */
package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

/**
 *
 * Values: EMAIL,MOBILE_PHONE
 */
@Suppress("UNCHECKED_CAST", "unused")
enum class ApiPrerequisiteOptionAction(val value: String) {
    @SerializedName("EMAIL") EMAIL("EMAIL"),
    @SerializedName("MOBILE_PHONE") MOBILE_PHONE("MOBILE_PHONE");

    override fun toString(): String = value

    companion object {
        fun encode(data: Any?): String? {
            if (data is ApiPrerequisiteOptionAction) {
                return data.toString()
            }
            return null
        }
        fun decode(data: Any?): ApiPrerequisiteOptionAction? {
            data ?: return null
            // Matching ignores case, so decode("email") and decode("Email") both return EMAIL; a
            // value that matches no constant returns null.
            val normalizedValue = data.toString().lowercase()
            return entries.firstOrNull {
                data === it || normalizedValue == it.toString().lowercase()
            }
        }
    }
}
