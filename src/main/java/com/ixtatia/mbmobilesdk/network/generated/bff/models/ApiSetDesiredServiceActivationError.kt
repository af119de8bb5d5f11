/*
 * Enumerates error codes for setting a desired service activation, each read by Gson from the JSON
 * string in its serialized name, with companion helpers converting entries to text and back.
 */
package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

/**
 * Values: VEHICLE_NOT_FOUND,USER_NOT_FOUND,SERVICE_NOT_FOUND,USER_NOT_AUTHORIZED,USER_AUTHORIZATION_PENDING,USER_NO_PERMISSION
 */
enum class ApiSetDesiredServiceActivationError(val value: String) {
    @SerializedName("VEHICLE_NOT_FOUND")
    VEHICLE_NOT_FOUND("VEHICLE_NOT_FOUND"),
    @SerializedName("USER_NOT_FOUND")
    USER_NOT_FOUND("USER_NOT_FOUND"),
    @SerializedName("SERVICE_NOT_FOUND")
    SERVICE_NOT_FOUND("SERVICE_NOT_FOUND"),
    @SerializedName("USER_NOT_AUTHORIZED")
    USER_NOT_AUTHORIZED("USER_NOT_AUTHORIZED"),
    @SerializedName("USER_AUTHORIZATION_PENDING")
    USER_AUTHORIZATION_PENDING("USER_AUTHORIZATION_PENDING"),
    @SerializedName("USER_NO_PERMISSION")
    USER_NO_PERMISSION("USER_NO_PERMISSION");

    override fun toString() = value

    companion object {
        /**
         * The as? cast makes any argument of another type, or null, encode to null instead of
         * throwing.
         */
        fun encode(data: Any?) : String? = (data as? ApiSetDesiredServiceActivationError)?.toString()
        /**
         * Compares lowercased text, so "User_No_Permission" decodes to USER_NO_PERMISSION, and
         * anything unmatched returns null.
         */
        fun decode(data: Any?) : ApiSetDesiredServiceActivationError? = entries.find {
            (data == it || data?.toString()?.lowercase() == it.toString().lowercase())
        }
    }
}
