package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

/**
 * 
 * Values: EMAIL,SMS,LETTER,PHONE,UNKNOWN
 */
@Suppress("UNCHECKED_CAST","EnumEntryName")
enum class ApiPrerequisiteOption (val value: String) {
    /**
     * Gson uses these names, so each must equal its value.
     */
    @SerializedName("EMAIL") EMAIL("EMAIL"),
    @SerializedName("SMS") SMS("SMS"),
    @SerializedName("LETTER") LETTER("LETTER"),
    @SerializedName("PHONE") PHONE("PHONE"),
    @SerializedName("UNKNOWN") UNKNOWN("UNKNOWN");

    /**
     *
     * Returns the API value instead of the enum constant name.
     */
    override fun toString(): String = value

    companion object {
        /**
         *
         * Returns the API value of [data] if it is an [ApiPrerequisiteOption], null otherwise.
         */
        fun encode(data: kotlin.Any?): kotlin.String? = if (data is ApiPrerequisiteOption) "${data.value}" else null

        /**
         *
         * Returns a valid [ApiPrerequisiteOption] for [data], null otherwise.
         */
        fun decode(data: kotlin.Any?): ApiPrerequisiteOption? = data?.let {
          // Matches the constant itself or its API value ignoring case, so "sms" or "Sms" gives
          // SMS; unmatched input such as "FAX" gives null.
          val normalizedData = "$it".lowercase()
          entries.firstOrNull { value ->
            it == value || normalizedData == "$value".lowercase()
          }
        }
    }
}
