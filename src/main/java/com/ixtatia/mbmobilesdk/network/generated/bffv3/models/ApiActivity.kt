package com.ixtatia.mbmobilesdk.network.generated.bffv3.models

import com.google.gson.annotations.SerializedName

/**
 * Values: SALES,SERVICE,UNKNOWN
 */

enum class ApiActivity(val value: kotlin.String) {

    /**
     * Gson maps JSON strings through these annotations, not through value or toString.
     */
    @SerializedName(value = "SALES")
    SALES("SALES"),

    @SerializedName(value = "SERVICE")
    SERVICE("SERVICE"),

    @SerializedName(value = "UNKNOWN")
    UNKNOWN("UNKNOWN");

    /**
     * Override [toString()] to avoid using the enum variable name as the value, and instead use
     * the actual value.
     */
    override fun toString(): String = value

    companion object {
        /**
         * Converts the provided [data] to a [String] on success, null otherwise.
         */
        fun encode(data: kotlin.Any?): kotlin.String? = if (data is ApiActivity) "$data" else null

        /**
         * Returns a valid [ApiActivity] for [data], null otherwise.
         */
        fun decode(data: kotlin.Any?): ApiActivity? = data?.let {
          val normalizedData = "$it".lowercase()
          // Accepts an ApiActivity itself, or any value whose string form matches ignoring case,
          // so "Service" gives SERVICE. No match and null input both give null.
          values().firstOrNull { value ->
            it == value || normalizedData == "$value".lowercase()
          }
        }
    }
}
