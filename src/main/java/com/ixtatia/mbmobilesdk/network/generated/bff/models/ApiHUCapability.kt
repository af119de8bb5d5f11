package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

/**
 * Values: singlePOI,staticRoute,dynamicRoute
 */
enum class ApiHUCapability(val value: kotlin.String) {

    /**
     * Gson reads and writes this camelCase string, not the constant name.
     */
    @SerializedName("singlePOI")
    SINGLE_POI("singlePOI"),

    @SerializedName("staticRoute")
    STATIC_ROUTE("staticRoute"),

    @SerializedName("dynamicRoute")
    DYNAMIC_ROUTE("dynamicRoute");

    /**
     * Returns the serialized [value] instead of the constant name.
     */
    override fun toString(): String = value

    /**
     * encode gives the serialized value, such as "dynamicRoute". Input that is not an
     * ApiHUCapability gives null.
     */
    companion object {
        /**
         * Converts the provided [data] to a [String] on success, null otherwise.
         */
        fun encode(data: kotlin.Any?): kotlin.String? = if (data is ApiHUCapability) "$data" else null

        /**
         * Returns a valid [ApiHUCapability] for [data], null otherwise.
         */
        fun decode(data: kotlin.Any?): ApiHUCapability? = data?.let {
          // Matching ignores case against the serialized value, so "STATICROUTE" gives
          // STATIC_ROUTE, but the constant name "STATIC_ROUTE" gives null.
          val normalizedData = "$it".lowercase()
          entries.firstOrNull { value ->
            it == value || normalizedData == "$value".lowercase()
          }
        }
    }
}
