/*
 * Marks a profile data field entry as a GROUP or a DATAFIELD and converts between these constants
 * and their wire strings.
 */
package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

/**
 *
 * Values: GROUP,DATAFIELD
 */
@Suppress("UNCHECKED_CAST", "unused")
enum class ApiProfileDataFieldRelationshipEnum(val value: String) {
    @SerializedName("GROUP") GROUP("GROUP"),
    @SerializedName("DATAFIELD") DATAFIELD("DATAFIELD");

    override fun toString(): String = value

    companion object {
        /**
         * Returns null for anything not of this enum, including a plain string such as "GROUP".
         */
        fun encode(data: Any?): String? {
            if (data is ApiProfileDataFieldRelationshipEnum) {
                return data.toString()
            }
            return null
        }
        fun decode(data: Any?): ApiProfileDataFieldRelationshipEnum? {
            data ?: return null
            // Both sides are lowercased, so "DataField" yields DATAFIELD, while null or unknown
            // input yields null.
            val normalizedValue = data.toString().lowercase()
            return entries.firstOrNull {
                data === it || normalizedValue == it.toString().lowercase()
            }
        }
    }
}
