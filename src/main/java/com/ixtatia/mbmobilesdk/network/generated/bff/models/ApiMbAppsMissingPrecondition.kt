/*
 * Enum of missing preconditions, mapped by Gson through @SerializedName and converted to and from
 * plain strings by the companion's encode and decode, which both rely on toString returning the
 * wire value.
 */
package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

/**
* List of possible missing preconditions
*/

@Suppress("unused")
enum class ApiMbAppsMissingPrecondition(val value: String) {
    @SerializedName("MBAPPS_ENABLE_MBAPPS")
    MBAPPS_ENABLE_MBAPPS("MBAPPS_ENABLE_MBAPPS"),

    @SerializedName("MBAPPS_REGISTER_USER")
    MBAPPS_REGISTER_USER("MBAPPS_REGISTER_USER");

    override fun toString(): String = value
    
    companion object {
        fun encode(data: Any?): String? = if (data is ApiMbAppsMissingPrecondition) "$data" else null

        fun decode(data: Any?): ApiMbAppsMissingPrecondition? {
            // Matching ignores case, so "mbapps_register_user" decodes to MBAPPS_REGISTER_USER,
            // while null or unmatched input falls through to null.
            val key = data?.toString()?.lowercase()
            for (value in ApiMbAppsMissingPrecondition.entries) {
                if (key == value.toString().lowercase()) return value
            }
            return null
        }
    }

}
