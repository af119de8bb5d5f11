/*
 * Maps the pairing status strings in JSON to NOT_PAIRED or PAIRED, and the Gson names, toString
 * and helpers all use the same wire string for each constant.
 */
package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

/**
 *
 * Values: notpaired,paired
 */
@Suppress("unused")
enum class ApiDigitalKeyPairingStatus(val value: String) {



    @SerializedName("NOT_PAIRED") NOT_PAIRED ("NOT_PAIRED"),

    @SerializedName("PAIRED") PAIRED ("PAIRED");

    override fun toString(): String = value

    companion object {

        /**
         * Returns null for anything that is not a constant of this enum, even a plain string such
         * as "PAIRED".
         */
        fun encode(data: Any?): String? {
            return when (data) {
                is ApiDigitalKeyPairingStatus -> data.toString()
                else -> null
            }
        }

        fun decode(data: Any?): ApiDigitalKeyPairingStatus? {
            return if (data != null) entries.find { r -> data == r || data.toString().lowercase() == r.toString().lowercase() } else null
        }
    }

}
