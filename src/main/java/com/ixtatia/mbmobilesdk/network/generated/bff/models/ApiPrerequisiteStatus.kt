/*
 * Ties each prerequisite status to its wire string; Gson reads and writes it through the
 * SerializedName tags, and encode and decode offer a manual conversion that returns null instead
 * of failing.
 */
package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

/**
 * status for prerequisites
 * Values: UNKNOWN,NOT_SET,PENDING
 */
@Suppress("UNCHECKED_CAST", "unused")
enum class ApiPrerequisiteStatus(val value: String) {
    @SerializedName("UNKNOWN") UNKNOWN("UNKNOWN"),
    @SerializedName("NOT_SET") NOT_SET("NOT_SET"),
    @SerializedName("PENDING") PENDING("PENDING");

    override fun toString(): String = value

    companion object {
        fun encode(data: Any?): String? {
            if (data is ApiPrerequisiteStatus) {
                return data.toString()
            }
            return null
        }
        fun decode(data: Any?): ApiPrerequisiteStatus? {
            data ?: return null
            val normalizedValue = data.toString().lowercase()
            // A constant passed in matches itself by identity; any other value matches by
            // lowercased text, so "pending" yields PENDING.
            return entries.firstOrNull {
                data === it || normalizedValue == it.toString().lowercase()
            }
        }
    }
}
