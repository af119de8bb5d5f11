/*
 * Lists the two commands that need a user PIN, DOORSUNLOCK and ENGINESTART. The companion encodes
 * and decodes them in the same way as the other command enums: the upper-case name when a constant
 * is encoded, and a case-insensitive match when a string is decoded.
 */
package com.ixtatia.mbmobilesdk.network.generated.widget.models

import com.google.gson.annotations.SerializedName

enum class ApiSyncPinSupportedVehicleCommand(val value: String) {
    @SerializedName("DOORSUNLOCK") DOORSUNLOCK("DOORSUNLOCK"),
    @SerializedName("ENGINESTART") ENGINESTART("ENGINESTART");

    override fun toString(): String {
        return value
    }

    companion object {

        fun encode(data: Any?): String? {
            if (data is ApiSyncPinSupportedVehicleCommand) {
                return "$data"
            }
            return null
        }

        fun decode(data: Any?): ApiSyncPinSupportedVehicleCommand? {
            data?.let {
                // A constant matches itself directly, and a string such as "enginestart" matches
                // after lower-casing; otherwise the result is null.
                val normalizedInput = it.toString().lowercase()
                return values().firstOrNull { value ->
                    it == value || normalizedInput == value.toString().lowercase()
                }
            }
            return null
        }
    }
}
