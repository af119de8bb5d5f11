package com.ixtatia.mbmobilesdk.network.generated.bff.models

enum class ApiCiamLoginType(val value: kotlin.String) {

    @com.google.gson.annotations.SerializedName(value = "NATIVE")
    NATIVE("NATIVE"),

    @com.google.gson.annotations.SerializedName(value = "WEB")
    WEB("WEB"),

    @com.google.gson.annotations.SerializedName(value = "UNKNOWN")
    UNKNOWN("UNKNOWN");

    /**
     * Returns the wire name, which is what encode emits.
     */
    override fun toString(): kotlin.String = value

    companion object {
        /**
         * Converts the provided [data] to a [String] on success, null otherwise.
         */
        fun encode(data: kotlin.Any?): kotlin.String? = if (data is ApiCiamLoginType) "$data" else null

        /**
         * Returns a valid [ApiCiamLoginType] for [data], null otherwise.
         */
        fun decode(data: kotlin.Any?): ApiCiamLoginType? = data?.let {
            // Matches either the constant itself or any casing of its name, so "web" gives WEB.
            // Anything else gives null, not UNKNOWN.
            val normalizedData = "$it".lowercase()
            values().firstOrNull { value ->
                it == value || normalizedData == "$value".lowercase()
            }
        }
    }
}
