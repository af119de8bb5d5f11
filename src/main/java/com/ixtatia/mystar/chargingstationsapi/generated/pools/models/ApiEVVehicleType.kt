/*
 * Lists vehicle drives for Gson and string conversion; toString gives the JSON name, and a name
 * not listed here parses to null rather than UNKNOWN.
 */
package com.ixtatia.mystar.chargingstationsapi.generated.pools.models

import com.google.gson.annotations.SerializedName

/**
 * The drive of the vehicle that asks.
 */
enum class ApiEVVehicleType(val value: kotlin.String) {
    @SerializedName("ELECTRIC")
    ELECTRIC("ELECTRIC"),
    @SerializedName("PLUGIN")
    PLUGIN("PLUGIN"),
    @SerializedName("HYBRID")
    HYBRID("HYBRID"),
    @SerializedName("UNKNOWN")
    UNKNOWN("UNKNOWN");

    override fun toString(): kotlin.String = value
}
