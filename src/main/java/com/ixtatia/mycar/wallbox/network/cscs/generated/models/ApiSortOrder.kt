package com.ixtatia.mycar.wallbox.network.cscs.generated.models

import com.google.gson.annotations.SerializedName

/**
 * Sorting order
 *
 * Values: ASC,DESC
 */

enum class ApiSortOrder(val value: kotlin.String) {

    /**
     * The SerializedName string and the value property must stay equal, since Gson writes the
     * former while toString and encode return the latter.
     */
    @SerializedName(value = "asc") ASC("asc"),

    @SerializedName(value = "desc") DESC("desc");

    /**
     * Override [toString()] to return the value defined in the API spec instead of the enum
     * variable name.
     */
    override fun toString(): String = value

    companion object {
        /**
         * Converts the provided [data] to a [String] on success, null otherwise.
         */
        fun encode(data: kotlin.Any?): kotlin.String? = if (data is ApiSortOrder) "$data" else null

        /**
         * Returns a valid [ApiSortOrder] for [data], null otherwise.
         */
        fun decode(data: kotlin.Any?): ApiSortOrder? = data?.let {
          // Lowercasing both sides makes matching case-insensitive, so "ASC", "Asc" and "asc" all
          // decode to ASC.
          val normalizedData = "$it".lowercase()
          // An unrecognised string yields null rather than throwing.
          values().firstOrNull { value ->
            it == value || normalizedData == "$value".lowercase()
          }
        }
    }
}
