package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

enum class ApiServiceImageType(val value: kotlin.String) {

    @SerializedName("ICON")
    ICON("ICON"),

    @SerializedName("BANNER")
    BANNER("BANNER");

    /**
    * Override [toString()] to return [value] instead of the enum variable name.
    */
    override fun toString(): kotlin.String = value

    /**
     * encode(ICON) gives "ICON", and decode("ICON") gives ICON again, so the pair round-trips.
     */
    companion object {
        /**
        * Converts the provided [data] to a [String] on success, null otherwise.
        */
        fun encode(data: kotlin.Any?): kotlin.String? = if (data is ApiServiceImageType) "$data" else null

        /**
        * Returns a valid [ApiServiceImageType] for [data], null otherwise.
        */
        fun decode(data: kotlin.Any?): ApiServiceImageType? = data?.let {
            // The comparison ignores case, so "banner" and "Banner" both decode to BANNER.
            val normalizedData = "$it".lowercase()
            ApiServiceImageType.values().firstOrNull { value ->
                it == value || normalizedData == "$value".lowercase()
            }
        }
    }
}
