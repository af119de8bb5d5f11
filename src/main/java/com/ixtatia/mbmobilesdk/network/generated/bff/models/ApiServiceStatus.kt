/*
 * Lists the activation states a service can report, serialized by Gson under each entry's name,
 * with companion helpers for converting to and from text.
 */
package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

/**
 * Values: UNKNOWN,ACTIVE,INACTIVE,ACTIVATION_PENDING,DEACTIVATION_PENDING
 */
enum class ApiServiceStatus(val value: String) {
    @SerializedName("UNKNOWN")
    UNKNOWN("UNKNOWN"),
    @SerializedName("ACTIVE")
    ACTIVE("ACTIVE"),
    @SerializedName("INACTIVE")
    INACTIVE("INACTIVE"),
    @SerializedName("ACTIVATION_PENDING")
    ACTIVATION_PENDING("ACTIVATION_PENDING"),
    @SerializedName("DEACTIVATION_PENDING")
    DEACTIVATION_PENDING("DEACTIVATION_PENDING");

    /**
     * Returns the wire string rather than the entry name, and both encode and decode go through
     * this text.
     */
    override fun toString() = value

    companion object {
        fun encode(data: Any?) : String? = (data as? ApiServiceStatus)?.toString()
        fun decode(data: Any?) : ApiServiceStatus? = entries.find {
            (data == it || data?.toString()?.lowercase() == it.toString().lowercase())
        }
    }
}
