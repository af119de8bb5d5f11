/*
 * Maps the pairing-readiness strings in JSON to enum constants. Gson reads and writes each
 * constant through its SerializedName, and the helpers convert to and from the same wire string.
 */
package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

/**
 *
 * Values: wrongpreparationstate,outdatedpairingpassword,readyforpairing
 */
@Suppress("unused")
enum class ApiDigitalKeyPairingPossible(val value: String) {



    @SerializedName("WRONG_PREPARATION_STATE") WRONG_PREPARATION_STATE ("WRONG_PREPARATION_STATE"),

    @SerializedName("OUTDATED_PAIRING_PASSWORD") OUTDATED_PAIRING_PASSWORD ("OUTDATED_PAIRING_PASSWORD"),

    @SerializedName("READY_FOR_PAIRING") READY_FOR_PAIRING ("READY_FOR_PAIRING");

    override fun toString(): String = value

    companion object {

        fun encode(data: Any?): String? {
            return when (data) {
                is ApiDigitalKeyPairingPossible -> data.toString()
                else -> null
            }
        }

        fun decode(data: Any?): ApiDigitalKeyPairingPossible? {
            // Matching ignores case, so "ready_for_pairing" yields READY_FOR_PAIRING. Null or
            // unmatched input returns null.
            return if (data != null) entries.find { r -> data == r || data.toString().lowercase() == r.toString().lowercase() } else null
        }
    }

}
