/*
 * Maps the account action names to and from their wire strings. Gson reads and writes each
 * constant by its @SerializedName, while encode and decode convert by hand, and both go through
 * toString, which returns the value string.
 */
package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

enum class ApiAccountActionType (val value: kotlin.String) {

    @SerializedName("CONNECT")
    CONNECT("CONNECT"),

    @SerializedName("DELETE")
    DELETE("DELETE"),

    @SerializedName("SET_DEFAULT")
    SET_DEFAULT("SET_DEFAULT"),

    @SerializedName("CONNECT_WITH_VOUCHER")
    CONNECT_WITH_VOUCHER("CONNECT_WITH_VOUCHER");

    override fun toString(): String = value

    companion object {
        fun encode(data: Any?): String? {
            // Only an instance of this enum is encoded, so SET_DEFAULT gives "SET_DEFAULT" but the
            // plain String "SET_DEFAULT" gives null.
            return if (data is ApiAccountActionType) {
                data.toString()
            } else {
                null
            }
        }

        // Matches the entry itself or its value, ignoring case
        fun decode(data: Any?): ApiAccountActionType? {
            val normalizedData = data?.toString()?.lowercase() ?: return null
            // For example, "connect_with_voucher" equals the lowercased value of
            // CONNECT_WITH_VOUCHER; input that matches no entry returns null.
            return ApiAccountActionType.entries.firstOrNull { data === it || it.toString().lowercase() == normalizedData }
        }
    }
}
