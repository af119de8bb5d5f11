package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

/**
 * Possible values:<ul><li>  ACCOUNT </li><li>  VEHICLE </li></ul>
 *
 */

enum class ApiFieldOwnerTypeEnum(val value: kotlin.String) {

    @SerializedName("ACCOUNT")
    ACCOUNT("ACCOUNT"),
    @SerializedName("VEHICLE")
    VEHICLE("VEHICLE");


    /**
     * Returns the API value instead of the enum constant name.
     */
    override fun toString(): String = value

    companion object {
        /**
         * Encodes an object into its corresponding type if it is a valid one. Otherwise returns null.
         */
        fun encode(data: Any?): String? {
          // Only instances of this enum are encoded, so a string such as "ACCOUNT" returns null
          // rather than passing through.
          return if (data is ApiFieldOwnerTypeEnum) data.toString() else null
        }

        /**
         * Decodes an object into its corresponding type if it is a valid one. Otherwise returns null.
         */
        fun decode(data: Any?): ApiFieldOwnerTypeEnum? {
          return if (data != null)
              ApiFieldOwnerTypeEnum.values().firstOrNull {
                // Matching uses value through toString, not the constant name, so renaming a
                // constant alone does not change what decodes.
                data == it ||
                data.toString().lowercase() == it.toString().lowercase()
              }
          else null
        }
    }
}
