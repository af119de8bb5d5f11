/*
 * Describes one consumption figure as an optional average plus a type that says whether it covers
 * the lifetime or the span since a reset. The nested enum maps each JSON string to a constant
 * through SerializedName, and value repeats that same string.
 */
package com.ixtatia.mbmobilesdk.network.generated.bffv3.models

import com.google.gson.annotations.SerializedName

data class ApiIndividualConsumption(
    @SerializedName("avg")
    val avg: Double? = null,
    @SerializedName("consumptionType")
    val consumptionType: ApiIndividualConsumption.ConsumptionType? = null
) {
    /**
    * 
    * Values: LIFETIME,SINCE_RESET,UNKNOWN
    */
    enum class ConsumptionType(val value: kotlin.String) {
        @SerializedName("LIFETIME")
        LIFETIME("LIFETIME"),
        @SerializedName("SINCE_RESET")
        SINCE_RESET("SINCE_RESET"),
        /**
         * UNKNOWN is matched only by the literal string UNKNOWN; the code sets up no fallback for
         * other strings.
         */
        @SerializedName("UNKNOWN")
        UNKNOWN("UNKNOWN"),
    }
}
