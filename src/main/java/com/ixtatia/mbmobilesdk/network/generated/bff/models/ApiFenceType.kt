package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

/**
 * Possible values:<ul><li>  CIRCLE </li><li>  POLYGON </li></ul>
 *
 */

enum class ApiFenceType(val value: kotlin.String) {

    /**
     * Gson reads and writes this name, while encode and decode use value, so the two must stay
     * equal.
     */
    @SerializedName("CIRCLE")
    CIRCLE("CIRCLE"),
    @SerializedName("POLYGON")
    POLYGON("POLYGON");


    /**
     * Returns the API value instead of the enum constant name.
     */
    override fun toString(): String = value

    companion object {
        /**
         * Encodes an object into its corresponding type if it is a valid one. Otherwise returns null.
         */
        fun encode(data: Any?): String? {
          return if (data is ApiFenceType) data.toString() else null
        }

        /**
         * Decodes an object into its corresponding type if it is a valid one. Otherwise returns null.
         */
        fun decode(data: Any?): ApiFenceType? {
          return if (data != null)
              ApiFenceType.values().firstOrNull {
                // An enum instance matches directly. Any other object matches by its toString
                // against the API value, ignoring case, so "circle" gives CIRCLE. No match gives
                // null.
                data == it ||
                data.toString().lowercase() == it.toString().lowercase()
              }
          else null
        }
    }
}
