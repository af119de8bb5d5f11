/*
 * Maps preparation phase status strings in JSON to enum constants. Gson uses the SerializedName on
 * each constant, and encode and decode convert through the same value that toString returns.
 */
package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

/**
 *
 * Values: retriesexceeded,retriesaborted,inprogress,statusundefined,unknown
 */
@Suppress("unused")
enum class ApiDigitalKeyPreparationPhaseStatus(val value: String) {



    @SerializedName("RETRIES_EXCEEDED") RETRIES_EXCEEDED ("RETRIES_EXCEEDED"),

    @SerializedName("RETRIES_ABORTED") RETRIES_ABORTED ("RETRIES_ABORTED"),

    @SerializedName("IN_PROGRESS") IN_PROGRESS ("IN_PROGRESS"),

    @SerializedName("STATUS_UNDEFINED") STATUS_UNDEFINED ("STATUS_UNDEFINED"),

    @SerializedName("UNKNOWN") UNKNOWN ("UNKNOWN");

    override fun toString(): String = value

    companion object {

        fun encode(data: Any?): String? {
            return when (data) {
                is ApiDigitalKeyPreparationPhaseStatus -> data.toString()
                else -> null
            }
        }

        fun decode(data: Any?): ApiDigitalKeyPreparationPhaseStatus? {
            // Compares lowercased text, so "In_Progress" decodes to IN_PROGRESS. An unmatched
            // string such as "DONE" returns null, not UNKNOWN.
            return if (data != null) entries.find { r -> data == r || data.toString().lowercase() == r.toString().lowercase() } else null
        }
    }

}
