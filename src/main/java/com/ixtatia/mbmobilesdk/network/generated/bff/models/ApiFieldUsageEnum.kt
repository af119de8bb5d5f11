package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

/**
 * Possible values:<ul><li>  INVISIBLE </li><li>  OPTIONAL </li><li>  MANDATORY </li><li>  READONLY </li></ul>
 *
 */

enum class ApiFieldUsageEnum(val value: kotlin.String) {

    /**
     * Gson uses these annotation names, while encode and decode use value. Keep both identical.
     */
    @SerializedName("INVISIBLE")
    INVISIBLE("INVISIBLE"),
    @SerializedName("OPTIONAL")
    OPTIONAL("OPTIONAL"),
    @SerializedName("MANDATORY")
    MANDATORY("MANDATORY"),
    @SerializedName("READONLY")
    READONLY("READONLY");


    /**
     * Returns the API value instead of the enum constant name.
     */
    override fun toString(): String = value

    companion object {
        /**
         * Encodes an object into its corresponding type if it is a valid one. Otherwise returns null.
         */
        fun encode(data: Any?): String? {
          return if (data is ApiFieldUsageEnum) data.toString() else null
        }

        /**
         * Decodes an object into its corresponding type if it is a valid one. Otherwise returns null.
         */
        fun decode(data: Any?): ApiFieldUsageEnum? {
          return if (data != null)
              ApiFieldUsageEnum.values().firstOrNull {
                // "readonly" gives READONLY because case is ignored. Unmatched or empty strings
                // give null.
                data == it ||
                data.toString().lowercase() == it.toString().lowercase()
              }
          else null
        }
    }
}
