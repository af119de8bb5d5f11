/*
 * Backend regions accepted as the X-Region request header, each carrying its wire string.
 */
package com.ixtatia.mycar.leafpage.featurehighlights.backend.network.generated.models

import com.google.gson.annotations.SerializedName

enum class ApiRegion(val value: kotlin.String) {
    @SerializedName(value = "EMEA")  EMEA("EMEA"),

    @SerializedName(value = "AMAP")  AMAP("AMAP"),

    @SerializedName(value = "CN")  CN("CN");


    /**
     * Returns the wire string, so string conversion of AMAP yields "AMAP".
     */
    override fun toString(): kotlin.String = value

    companion object {
        /**
         * Any non-ApiRegion input, including null, encodes to null.
         */
        fun encode(data: Any?): kotlin.String? = when(data) {
            is ApiRegion -> data.toString()
            else -> null
        }

        /**
         * Matches by identity or by lower-cased string, so "cn" gives CN, while null or unknown
         * input gives null.
         */
        fun decode(data: Any?): ApiRegion? = data?.let {
            val normalizedData = "$it".lowercase()
            values().firstOrNull {value ->
                it == value || normalizedData == "$value".lowercase()
            }
        }
    }
}
