/*
 * Defines the two radius units, each written to and read from JSON as its SerializedName string.
 */
package com.ixtatia.mbmobilesdk.network.generated.bffv3.models

import com.google.gson.annotations.SerializedName

/**
 * Values: KM,MI
 */
enum class ApiSearchRadiusUnit (val value: kotlin.String) {

    @SerializedName("KM")
    KM("KM"),

    @SerializedName("MI")
    MI("MI");

    /**
     * Returns the wire string, so the string template in encode yields KM or MI.
     */
    override fun toString(): String {
        return value
    }

    companion object {

        /**
         * Anything that is not an ApiSearchRadiusUnit, including a plain string such as "KM",
         * encodes to null.
         */
        fun encode(data: kotlin.Any?): kotlin.String? = if (data is ApiSearchRadiusUnit) "$data" else null

        // Matches the same instance or a case-insensitive string form.
        fun decode(data: kotlin.Any?): ApiSearchRadiusUnit? {
          if (data == null) return null
          // Lowercasing both sides makes "km", "Km" and "KM" all decode to KM, while unmatched
          // input such as "miles" gives null.
          val normalizedData = "$data".lowercase()
          return entries.firstOrNull { enum ->
            enum == data || "$enum".lowercase() == normalizedData
          }
        }
    }
}
