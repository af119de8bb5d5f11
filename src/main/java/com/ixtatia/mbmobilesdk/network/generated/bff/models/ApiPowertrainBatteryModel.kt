/*
 * Maps battery model strings to constants through @SerializedName. Gson yields null, not UNKNOWN,
 * for any other string.
 */
package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

enum class ApiPowertrainBatteryModel(val value: String) {
    @SerializedName("HIGH_PERFORMANCE_AMG_BATTERY_400V_15AH") HIGH_PERFORMANCE_AMG_BATTERY_400V_15AH("HIGH_PERFORMANCE_AMG_BATTERY_400V_15AH"),
    @SerializedName("UNKNOWN") UNKNOWN("UNKNOWN");

    /**
     * Returns the JSON string.
     */
    override fun toString(): String = value
}
