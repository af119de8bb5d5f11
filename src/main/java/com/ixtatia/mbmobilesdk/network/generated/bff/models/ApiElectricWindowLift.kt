package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

/**
 * The position of the electric window lift.
 *
 * Values: FIRST_ROW_LEFT,FIRST_ROW_RIGHT,SECOND_ROW_LEFT,SECOND_ROW_RIGHT,UNKNOWN
 */

@Suppress("unused", "EnumEntryName", "JavaDefaultMethodsNotOverriddenByDelegation")
enum class ApiElectricWindowLift(val value: kotlin.String) {

    @SerializedName("FIRST_ROW_LEFT")
    FIRST_ROW_LEFT("FIRST_ROW_LEFT"),

    @SerializedName("FIRST_ROW_RIGHT")
    FIRST_ROW_RIGHT("FIRST_ROW_RIGHT"),

    @SerializedName("SECOND_ROW_LEFT")
    SECOND_ROW_LEFT("SECOND_ROW_LEFT"),

    @SerializedName("SECOND_ROW_RIGHT")
    SECOND_ROW_RIGHT("SECOND_ROW_RIGHT"),

    @SerializedName("UNKNOWN")
    UNKNOWN("UNKNOWN");

    /**
     * Returns the serialized value instead of the enum constant name.
     */
    override fun toString(): kotlin.String = value

    /**
     * encode interpolates the entry, which calls toString, so it returns the serialized value;
     * anything that is not an ApiElectricWindowLift gives null.
     */
    companion object {
        /**
         * Converts the provided [data] to a [kotlin.String] on success, null otherwise.
         */
        fun encode(data: kotlin.Any?): kotlin.String? = if (data is ApiElectricWindowLift) "$data" else null

        /**
         * Returns a valid [ApiElectricWindowLift] for [data], null otherwise.
         */
        fun decode(data: kotlin.Any?): ApiElectricWindowLift? = data?.let {
            // Matching is case-insensitive against the serialized value, so "second_row_left"
            // decodes to SECOND_ROW_LEFT.
            val normalizedData = "$it".lowercase()
            // An enum instance matches itself directly. Text that matches no entry yields null
            // rather than UNKNOWN.
            entries.firstOrNull { value ->
                it == value || normalizedData == "$value".lowercase()
            }
        }
    }
}
