package com.ixtatia.mycar.wallbox.network.cscs.generated.models

import com.google.gson.annotations.SerializedName

/**
 * Values: sessionStartedAt,sessionEndedAt,chargingDuration
 */

enum class ApiSortKeyTxn(val value: kotlin.String) {

    @SerializedName(value = "sessionStartedAt") SESSION_STARTED_AT("sessionStartedAt"),
    @SerializedName(value = "sessionEndedAt") SESSION_ENDED_AT("sessionEndedAt"),
    @SerializedName(value = "chargingDuration") CHARGING_DURATION("chargingDuration");

    /**
     * String templates and encode yield the wire value, e.g. "sessionStartedAt", not
     * SESSION_STARTED_AT.
     */
    override fun toString(): kotlin.String {
        return value
    }

    companion object {
        /**
        * Converts the enum to its string value.
        * @param data Value to encode.
         * @return the string value, or null if [data] is not an [ApiSortKeyTxn]
        */
        fun encode(data: kotlin.Any?): kotlin.String? = if (data is ApiSortKeyTxn) "$data" else null

        /**
        * Creates the enum from a String representation.
        * @param data String representation of the enum.
         * @return [ApiSortKeyTxn]
        */
        fun decode(data: kotlin.Any?): ApiSortKeyTxn? = data?.let {
          // Matching ignores case, so "CHARGINGDURATION" gives CHARGING_DURATION. Non-String input
          // is compared by its toString. No match returns null.
          val normalizedData = "$it".lowercase()
          values().firstOrNull { value ->
            it == value || normalizedData == "$value".lowercase()
          }
        }
    }
}
