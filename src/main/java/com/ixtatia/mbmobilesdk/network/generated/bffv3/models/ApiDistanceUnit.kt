package com.ixtatia.mbmobilesdk.network.generated.bffv3.models

import com.google.gson.annotations.SerializedName

/**
 * Values: KM,M,MI,YD,UNKNOWN
 */
enum class ApiDistanceUnit(val value: kotlin.String) {

    @SerializedName("KM")
    KM("KM"),

    @SerializedName("M")
    M("M"),

    @SerializedName("MI")
    MI("MI"),

    @SerializedName("YD")
    YD("YD"),

    @SerializedName("UNKNOWN")
    UNKNOWN("UNKNOWN");

    /**
     * Override [toString()] to return [value] instead of the enum constant name.
     */
    override fun toString(): String = value

    companion object {
        /**
         * Converts the provided [data] to a [String] on success, null otherwise.
         */
        fun encode(data: kotlin.Any?): kotlin.String? = if (data is ApiDistanceUnit) "$data" else null

        /**
         * Returns a valid [ApiDistanceUnit] for [data], null otherwise.
         */
        fun decode(data: kotlin.Any?): ApiDistanceUnit? = data?.let {
          // The input is turned into a string first, so data that is not a string is compared too.
          val normalizedData = "$it".lowercase()
          // Matches a unit instance directly or its value in any case, so "km" decodes to KM.
          // Anything else returns null, not UNKNOWN.
          entries.firstOrNull { value ->
            it == value || normalizedData == "$value".lowercase()
          }
        }
    }
}
