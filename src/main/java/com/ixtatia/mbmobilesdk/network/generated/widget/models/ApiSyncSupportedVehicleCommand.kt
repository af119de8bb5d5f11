/*
 * Lists the commands allowed in the synchronous request without a PIN: the five commands of
 * ApiSupportedVehicleCommand plus ENGINESTOP. Gson writes each constant under its upper-case name.
 */
package com.ixtatia.mbmobilesdk.network.generated.widget.models

import com.google.gson.annotations.SerializedName

enum class ApiSyncSupportedVehicleCommand(val value: String) {
    @SerializedName("DOORSLOCK") DOORSLOCK("DOORSLOCK"),
    @SerializedName("AUXHEATSTART") AUXHEATSTART("AUXHEATSTART"),
    @SerializedName("AUXHEATSTOP") AUXHEATSTOP("AUXHEATSTOP"),
    @SerializedName("PRECONDSTART") PRECONDSTART("PRECONDSTART"),
    @SerializedName("PRECONDSTOP") PRECONDSTOP("PRECONDSTOP"),
    /**
     * ENGINESTOP exists only in this enum, so ApiSupportedVehicleCommand.decode returns null for
     * "ENGINESTOP".
     */
    @SerializedName("ENGINESTOP") ENGINESTOP("ENGINESTOP");

    override fun toString(): String {
        return value
    }

    companion object {

        fun encode(data: Any?): String? {
            if (data is ApiSyncSupportedVehicleCommand) {
                return "$data"
            }
            return null
        }

        fun decode(data: Any?): ApiSyncSupportedVehicleCommand? {
            data?.let {
                // Matching ignores case: "precondstop" gives PRECONDSTOP, and null or an unknown
                // string gives null.
                val normalizedInput = it.toString().lowercase()
                return values().firstOrNull { value ->
                    it == value || normalizedInput == value.toString().lowercase()
                }
            }
            return null
        }
    }
}
