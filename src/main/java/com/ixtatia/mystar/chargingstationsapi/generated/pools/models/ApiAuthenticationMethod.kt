/*
 * Lists the ways a charging session can be started, as Gson enum constants whose JSON names equal
 * their value strings; a name not listed here parses to null, so lists of these can hold null
 * entries.
 */
package com.ixtatia.mystar.chargingstationsapi.generated.pools.models

import com.google.gson.annotations.SerializedName

/**
 * How a charging session is started.
 */
enum class ApiAuthenticationMethod(val value: kotlin.String) {
    @SerializedName("RFID")
    RFID("RFID"),
    @SerializedName("REMOTE_START")
    REMOTE_START("REMOTE_START"),
    @SerializedName("REMOTE_START_STOP")
    REMOTE_START_STOP("REMOTE_START_STOP"),
    @SerializedName("REMOTE_QR_ONLY")
    REMOTE_QR_ONLY("REMOTE_QR_ONLY"),
    @SerializedName("ISO_15118")
    ISO_15118("ISO_15118"),
    @SerializedName("DIRECT")
    DIRECT("DIRECT"),
    @SerializedName("NO_AUTHENTICATION")
    NO_AUTHENTICATION("NO_AUTHENTICATION"),
    @SerializedName("PARKNCHARGE")
    PARKNCHARGE("PARKNCHARGE"),
    @SerializedName("TESLA_APP")
    TESLA_APP("TESLA_APP"),
    @SerializedName("INTELLIGENT_FINDER")
    INTELLIGENT_FINDER("INTELLIGENT_FINDER"),
    @SerializedName("RESERVABLE")
    RESERVABLE("RESERVABLE");

    /**
     * Gives back value, which here matches both the constant name and its JSON name.
     */
    override fun toString(): kotlin.String = value
}
