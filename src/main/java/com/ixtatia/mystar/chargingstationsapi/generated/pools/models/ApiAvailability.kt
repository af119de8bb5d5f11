/*
 * Gives the current usability of a pool or EVSE; ApiEvse declares UNKNOWN as its default and
 * ApiPoolV2 declares NOT_AVAILABLE, but Gson yields null for any name not listed here.
 */
package com.ixtatia.mystar.chargingstationsapi.generated.pools.models

import com.google.gson.annotations.SerializedName

/**
 * Whether a pool or EVSE can be used now.
 */
enum class ApiAvailability(val value: kotlin.String) {
    @SerializedName("AVAILABLE")
    AVAILABLE("AVAILABLE"),
    @SerializedName("NOT_AVAILABLE")
    NOT_AVAILABLE("NOT_AVAILABLE"),
    @SerializedName("OUT_OF_ORDER")
    OUT_OF_ORDER("OUT_OF_ORDER"),
    @SerializedName("UNKNOWN")
    UNKNOWN("UNKNOWN");

    override fun toString(): kotlin.String = value
}
