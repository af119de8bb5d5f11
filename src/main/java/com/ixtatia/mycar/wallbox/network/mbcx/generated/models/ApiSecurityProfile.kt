package com.ixtatia.mycar.wallbox.network.mbcx.generated.models

import com.google.gson.annotations.SerializedName

/**
 * Values: SecurityProfile1,SecurityProfile2,SecurityProfile3
 */

enum class ApiSecurityProfile(val value: kotlin.String) {

    /**
     * Gson reads and writes "PROFILE_1", never the constant name SecurityProfile1.
     */
    @SerializedName("PROFILE_1")
    SecurityProfile1("PROFILE_1"),

    @SerializedName("PROFILE_2")
    SecurityProfile2("PROFILE_2"),

    @SerializedName("PROFILE_3")
    SecurityProfile3("PROFILE_3");

    /**
     * Override [toString()] to avoid using the enum variable name as the value, and instead use
     * the actual value defined in the API spec file.
     *
     * This solves a problem when the variable name and its value are different, and ensures that
     * the client sends the correct enum values to the server always.
     */
    override fun toString(): String = value

    companion object {
        /**
         * Converts the provided [data] to a [String] on success, null otherwise.
         */
        fun encode(data: kotlin.Any?): kotlin.String? = if (data is ApiSecurityProfile) "$data" else null

        /**
         * Returns a valid [ApiSecurityProfile] for [data], null otherwise.
         */
        fun decode(data: kotlin.Any?): ApiSecurityProfile? = data?.let {
          // Null input returns null before any match is tried.
          val normalizedData = "$it".lowercase()
          // Matching is against value and ignores case, so "profile_2" gives SecurityProfile2 but
          // "SecurityProfile2" gives null. An enum instance is returned as is.
          values().firstOrNull { value ->
            it == value || normalizedData == "$value".lowercase()
          }
        }
    }
}
