/*
 * Lists the five commands carried by the plain vehicle command request, each serialized by Gson
 * under its own upper-case name. The companion turns a constant into that name, and turns a
 * constant or a string back into a constant.
 */
package com.ixtatia.mbmobilesdk.network.generated.widget.models

import com.google.gson.annotations.SerializedName

enum class ApiSupportedVehicleCommand(val value: String) {
    @SerializedName("DOORSLOCK") DOORSLOCK("DOORSLOCK"),
    @SerializedName("AUXHEATSTART") AUXHEATSTART("AUXHEATSTART"),
    @SerializedName("AUXHEATSTOP") AUXHEATSTOP("AUXHEATSTOP"),
    @SerializedName("PRECONDSTART") PRECONDSTART("PRECONDSTART"),
    @SerializedName("PRECONDSTOP") PRECONDSTOP("PRECONDSTOP");

    override fun toString(): String {
        return value
    }

    companion object {

        /**
         * Returns the constant's value string, or null for anything that is not a constant of this
         * enum, including other command enums.
         */
        fun encode(data: Any?): String? {
            if (data is ApiSupportedVehicleCommand) {
                return "$data"
            }
            return null
        }

        fun decode(data: Any?): ApiSupportedVehicleCommand? {
            data?.let {
                // Both sides are lower-cased, so "doorslock" and "DoorsLock" both give DOORSLOCK;
                // null or a string that matches no constant gives null.
                val normalizedInput = it.toString().lowercase()
                return values().firstOrNull { value ->
                    it == value || normalizedInput == value.toString().lowercase()
                }
            }
            return null
        }
    }
}
