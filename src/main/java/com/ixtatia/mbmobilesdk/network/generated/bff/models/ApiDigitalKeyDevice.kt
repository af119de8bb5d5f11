/*
 * Enum of digital key device kinds whose JSON names match their values, with companion helpers to
 * convert them to and from strings.
 */
package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

enum class ApiDigitalKeyDevice(val value: String) {
    @SerializedName("GOOGLE") GOOGLE("GOOGLE"),
    @SerializedName("SAMSUNG") SAMSUNG("SAMSUNG"),
    @SerializedName("APPLE") APPLE("APPLE"),
    @SerializedName("UNKNOWN") UNKNOWN("UNKNOWN");

    override fun toString(): String {
        return value
    }

    companion object {
        /**
         * Only an ApiDigitalKeyDevice encodes, through toString; any other input, a String
         * included, gives null.
         */
        fun encode(data: Any?): String? {
            return if (data is ApiDigitalKeyDevice) {
                "$data"
            } else {
                null
            }
        }

        fun decode(data: Any?): ApiDigitalKeyDevice? {
            data ?: return null
            // The match ignores case, so "apple" gives APPLE; an unknown string gives null, not
            // UNKNOWN.
            val dataTyped =
                entries.firstOrNull { it.toString().lowercase() == data.toString().lowercase() }
            return dataTyped
        }
    }
}
